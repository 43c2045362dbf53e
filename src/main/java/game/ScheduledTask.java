package game;

final class ScheduledTask
implements Action {
    @Override
    public final void run() {
        // Confirm and cancel each get their own action; the form is kept as previousForm
        // afterwards.
        InputDialog.instance.show(Texts.confirmText(),
                    new EmptyTask(),
                    new EmptyTask(),
                    3);
        Screens.previous = InputDialog.instance.under;
    }
}
