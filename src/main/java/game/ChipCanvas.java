package game;

// Chip placement and move actions of the game canvas.
public final class ChipCanvas
        extends GameCanvas {

    public void sendCodes() {
        if (!initialized) {
            return;
        }
        byte[] bs
                = new byte[6];
        for (int i
                = 0; i < 6; i++) {
            bs[i]
                    = (byte) CODE_BYTES[i];
        }
        Connection.session().send(bs);
    }

    /**
     * Sends a place request for the chips this player holds on slot, summed over the first 8 rows;
     * if the sum is 0, a notice is shown and nothing is sent.
     */
    public void placeChip(
            int slot,
            int cell) {
        if (!active) {
            return;
        }
        int total
                = 0;
        // Rows beyond slots.size() are skipped, so fewer than 8 slots never index past the vector.
        for (int row = 0; row < 8; row++) {
            if (row
                    < slots.size()) {
                Slot entry
                        = (Slot) slots.elementAt(row);
                // Only rows whose chipId is neither -1 nor EMPTY_CELL count toward the total.
                if (entry.chipId
                        != -1
                        && entry.chipId
                        != EMPTY_CELL) {
                    total
                            += chipCounts[row][slot];
                }
            }
        }
        if (total
                > 0) {
            Connection.session()
                    .send(
                            OP_PLACE,
                            (byte) (BASE_CODE
                                    + 1),
                            (byte) slot,
                            (byte) cell,
                            (byte) total);
        } else {
            Notifier.show(
                    "Không có chip để tả"
                            + " ở "
                            + names[slot]
                            + "!");
        }
    }

    public void clearCell() {
        if (!active) {
            return;
        }
        Connection.session()
                .sendAction(OP_PLACE,
                        (byte) (BASE_CODE
                                + 1));
    }

    public void selectSource() {
        if (!active) {
            return;
        }
        int i
                = readSlot();
        if (i
                < 0) {
            return;
        }
        // A move needs both cells chosen; otherwise the notice names the first one still unset.
        if (sourceCell
                >= 0
                && targetCell
                >= 0) {
            if (chipCounts[i][sourceCell]
                    > 0) {
                placeChip(sourceCell,
                        targetCell);
                // Both cells reset to -1 only after a send, so the next move starts from a clean
                // selection.
                sourceCell
                        = -1;
                targetCell
                        = -1;
                moved
                        = true;
            }
        } else if (sourceCell
                < 0) {
            Notifier.show(
                    "Chọn con vật"
                            + " nguồn trước"
                            + " (có cược)");
        } else if (targetCell
                < 0) {
            Notifier.show(
                    "Chọn con vật"
                            + " đích để tả"
                            + " cược");
        }
    }
}
