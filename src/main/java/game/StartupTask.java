package game;

final class StartupTask
        implements Task {
    @Override
    public final void run() {
        InputDialog.instance.show(Texts.startLabel(),
                new StartAction(),
                new EmptyTask(),
                0);
        // Keeps the just-shown dialog as the current one, so this must follow show.
        Screens.current = InputDialog.instance;
    }
}
