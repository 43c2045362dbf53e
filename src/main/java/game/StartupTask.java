package game;

final class StartupTask
        implements Action {
    @Override
    public final void run() {
        Engine.current.show(Texts.startLabel(),
                new StartAction(),
                new FinishAction(),
                0);
        // Keeps the just-configured engine as the saved one, so this must follow configure.
        Engine.saved = Engine.current;
    }

    /** The dialog's back callback: it does nothing when run. */
    static final class FinishAction extends Callback {
    }
}
