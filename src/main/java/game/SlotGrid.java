package game;

public final class SlotGrid extends GameComponent {

    // Index of the slot whose tile is TerrainMidlet's empty tile, or -1 if none.
    private int findSlotIndex() {
        for (int i = 0; i < slots.size(); i++) {
            if (((Slot) slots.elementAt(i)).tile == TerrainMidlet.emptyTile) {
                return i;
            }
        }
        return -1;
    }

    private void updateOccupied() {
        int i = findSlotIndex();
        // Occupied is 1 only when that slot is active; no such slot gives 0.
        if (i >= 0 && i < slots.size()) {
            occupied = ((Slot) slots.elementAt(i)).active ? 1 : 0;
        } else {
            occupied = 0;
        }
    }

    /**
     * Ignores an index outside 0..7; copies at most 6 bytes, fewer if the array is shorter,
     * leaving remaining cells unchanged. Each byte is stored unsigned, so 0xFF becomes 255, not
     * -1.
     */
    public void setSlotBytes(int i, byte[] bytes) {
        if (i < 0 || i >= 8) return;
        for (int j = 0; j < 6 && j < bytes.length; j++) {
            cells[i][j] = bytes[j] & 0xFF;
        }
        int idx = findSlotIndex();
        // Pending mirrors the row only when it belongs to the slot holding the empty tile.
        if (idx == i) {
            for (int j = 0; j < 6 && j < bytes.length; j++) {
                pending[j] = bytes[j] & 0xFF;
            }
        }
    }

    public void clearCells() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 6; j++) {
                cells[i][j] = 0;
            }
        }
    }

}
