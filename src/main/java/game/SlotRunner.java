package game;

final class SlotRunner
        implements Command {
    final RowList target;

    SlotRunner(RowList target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Does nothing when no slot is selected or the index is past the end of the list, so
        // elementAt is never reached with an out-of-range index.
        if (this.target.cursor
                >= 0
                && this.target.cursor
                < this.target.items.size()) {
            // Only one prompt may be pending at a time
            if (Screens.current
                    instanceof BaseCanvas) {
                Dialogs.showMessage(Texts.busyMessage());
                return;
            }
            Row slot = (Row) this.target.items.elementAt(this.target.cursor);
            InputDialog.instance.show(Texts.title()
                    + slot.name
                    + ":",
                    new ApplySettingsAction(new ValueEditor(this.target)),
                    new CancelAction(),
                    0);
            // The prompt only becomes the current screen after it has been opened with its text
            // and handlers.
            Screens.current = InputDialog.instance;
        }
    }
}
