/*
 * Shows the shared input dialog with a confirmation text and a Callback, then records it as the
 * previous form.
 */
package game;

final class ScheduledTask
implements Action {
    @Override
    public final void run() {
        InputDialog.instance.show(Texts.confirmText(),
                    new Callback(),
                    new CancelAction(),
                    3);
        Gui.previousForm = InputDialog.instance;
    }
}
