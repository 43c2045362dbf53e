package game;

final class EngineStartTask
        implements Task {
    @Override
    public final void run() {
        InputDialog.instance.show(Texts.loading(), new EmptyTask(), new EmptyTask(), 1);
        // The dialog is made current only after show returns, so it stays unset if show throws.
        Screens.current = InputDialog.instance;
    }
}
