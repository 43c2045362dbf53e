package game;

final class StartupTask
        implements Task {
    @Override
    public final void execute() {
        Engine.current.configure(Assets.primary(),
                new StartAction(),
                new FinishAction(),
                0);
        // Keeps the just-configured engine as the saved one, so this must follow configure.
        Engine.saved = Engine.current;
    }
}
