package game;

/**
 * The list's "Menu" key in mode 2: ticks or clears the checkbox of the selected row and tells the
 * server.
 */
final class ToggleRowAction implements Action {
    private final SlotPanel panel;

    ToggleRowAction(SlotPanel panel) {
        this.panel = panel;
    }

    public void run() {
        // This check covers a cursor of -1 and an empty list.
        if (panel.selectedIndex >= 0 && panel.selectedIndex < panel.items.size()) {
            Slot row = (Slot) panel.items.elementAt(panel.selectedIndex);
            row.enabled = !row.enabled;
            // Sends the row's new state after the flip, along with the list mode and the row
            // index.
            GameController.getInstance().selectRow(panel.mode, panel.selectedIndex, row.enabled);
        }
    }
}
