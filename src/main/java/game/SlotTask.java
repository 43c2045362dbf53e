/*
 * Action that, when run, starts a room or shows the slot's label.
 */
package game;

final class SlotTask implements Action {

    private final Slot slot;

    SlotTask(Slot slot) {
        this.slot = slot;
    }

    @Override
    public final void run() {
        // Readiness is read at each run, not when the task is built.
        if (slot.ready) {
            GameController.getInstance().startRoom();
        } else {
            Dialogs.showMessage(slot.label);
        }
    }
}
