package game;

// Shows the slot's screen and a message of the state text and the slot's label.
final class SlotShowTask implements Action {
    // The slot whose screen is shown.
    private final Slot slot;

    SlotShowTask(Slot slot) {
        this.slot = slot;
    }

    @Override
    public final void run() {
        // Shows the slot's screen.
        Screens.show(this.slot.view);
        // Shows the state name and the slot's label, joined by a space.
        Dialogs.showMessage(TerrainMidlet.gameState.label + " " + this.slot.label);
    }
}
