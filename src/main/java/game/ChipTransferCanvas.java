package game;

public final class ChipTransferCanvas
        extends GameCanvas {

    // Handles a tap on animal slot `index`: raises its level, or picks the source / target of a chip transfer.
    private void selectSlot(int index) {
        if (!isInteractive()) {
            return;
        }
        if (incrementMode) {
            counts[index]++;
            // Levels are capped at 6, so repeated taps on a full slot leave it at 6 and still call
            // refresh().
            if (counts[index] > 6) {
                counts[index] = 6;
            }
            refresh();
        } else if (pickMode) {
            // When findTarget() returns a negative value, the tap is ignored and the current
            // source choice is kept.
            if (findTarget() < 0) {
                return;
            }
            if (awaitingSource) {
                boolean hasChip = false;
                // The source scan checks at most 8 rows and stops at slots.size(), so extra slots
                // beyond 8 are never examined.
                for (int r = 0; r < 8; r++) {
                    if (r < slots.size()) {
                        Slot s = (Slot) slots.elementAt(r);
                        if (s.chipId != -1 && s.chipId != noChip && chipCounts[r][index] > 0) {
                            hasChip = true;
                            break;
                        }
                    }
                }
                if (hasChip) {
                    sourceIndex = index;
                    awaitingSource = false;
                    Console.print("Đã chọn nguồn: " + names[index] + ". Chọn đích để tả.");
                    return;
                }
                Console.print("Con vật này không có chip để tả!");
                return;
            }
            // Tapping the source again does not cancel it; the source stays selected until a
            // different target is tapped.
            if (index != sourceIndex) {
                targetIndex = index;
                transfer(sourceIndex, targetIndex);
                Console.print("Đã tả: " + names[sourceIndex] + " -> " + names[targetIndex]);
                sourceIndex = -1;
                targetIndex = -1;
                // Resetting both indices and awaitingSource here means the next tap starts a new
                // transfer by choosing its source.
                awaitingSource = true;
            } else {
                Console.print("Không thể tả cùng một con vật!");
            }
        }
    }
}
