/*
 * When a slot is chosen, checks that the menu's selected index is in range and that no BaseCanvas
 * screen is current, then shows the shared input dialog labelled with that slot's name and makes
 * it the current screen.
 */
package game;

final class SlotRunner
        implements Action {
    final SlotMenu target;

    SlotRunner(SlotMenu target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // A negative or too-large index makes the run do nothing.
        if (this.target.selectedIndex
                >= 0
                && this.target.selectedIndex
                < this.target.slots.size()) {
            // Only one prompt may be pending at a time
            if (Screens.current
                    instanceof BaseCanvas) {
                Dialogs.showMessage(Texts.busyMessage());
                return;
            }
            // Elements of slots are cast to Row, so any other type throws ClassCastException.
            Row slot = (Row) this.target.slots.elementAt(this.target.selectedIndex);
            InputDialog.instance.show(Texts.slotPrefix()
                    + slot.name
                    + ":",
                    new SlotConfirmHandler(this),
                    new CancelAction(),
                    0);
            Screens.current = InputDialog.instance;
        }
    }
}
