/*
 * Action bound to a SlotMenu that opens the shared input dialog titled with the selected row's
 * name, doing nothing for an out-of-range selection and only showing a busy message while a
 * BaseCanvas is current.
 */
package game;

final class ValueEditor implements Action {
    final SlotMenu screen;

    ValueEditor(SlotMenu screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (screen.selectedIndex < 0 || screen.selectedIndex >= screen.slots.size())
            return;

        if (Screens.current instanceof BaseCanvas) {
            Dialogs.showMessage(Texts.busyMessage());
            return;
        }

        Row row = (Row) screen.slots.elementAt(screen.selectedIndex);
        InputDialog.instance.show(
                Texts.title() + row.name + ":",
                new ApplySettingsAction(this),
                new CancelAction(),
                0
        );

        Screens.current = InputDialog.instance;
    }
}
