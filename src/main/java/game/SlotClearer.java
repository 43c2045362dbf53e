/*
 * Reads a whole number from the input dialog, then either reports it as over the limit or passes
 * it to the game controller and deactivates every grid item.
 */
package game;

final class SlotClearer
        implements Action {
    private ItemGridScreen source;

    SlotClearer(ItemGridScreen source) {
        this.source = source;
    }

    @Override
    public final void run() {
        int amount;
        try {
            // Negative or unparsable input returns before the dialog is closed, so it stays open.
            if ((amount = Integer.parseInt(InputDialog.instance.textField.getText())) < 0) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        Dialogs.close();
        // Values above the configured maximum are rejected with a message
        if (amount > TerrainMidlet.maxValue) {
            Dialogs.showMessage(Texts.limitPrefix() + TerrainMidlet.maxValue);
        } else {
            GameController.getInstance().select(amount);
            // Deactivation happens only when the amount is within the limit.
            for (int i = 0; i < source.items.size(); i++) {
                ((Item) source.items.elementAt(i)).active = false;
            }
        }
    }
}
