package game;

final class ValueEditor implements Action {
    final RowList screen;

    ValueEditor(RowList screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Out-of-range cursor, including -1 or an empty list, does nothing, so elementAt below
        // never throws.
        if (screen.cursor < 0 || screen.cursor >= screen.items.size())
            return;

        // While a dialog is open, show the busy label instead of the editor.
        if (Screens.current instanceof BaseCanvas) {
            Dialogs.showMessage(Texts.busyMessage());
            return;
        }

        Row row = (Row) screen.items.elementAt(screen.cursor);
        InputDialog.instance.show(
                Texts.title() + row.name + ":",
                new ApplySettingsAction(this),
                new CancelAction(),
                0
        );

        Screens.current = InputDialog.instance;
    }
}
