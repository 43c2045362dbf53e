package game;

final class EngineStartTask
        implements Task {
    @Override
    public final void run() {
        InputDialog.instance.start(Texts.loading(), new Config2(), new ViewFactory(), 1);
        // State is assigned only after start returns, so it stays unset if start throws.
        Engine.state = InputDialog.instance;
    }

    /** The dialog's two callbacks: they do nothing when run. */
    static final class Config2 extends Callback {
    }

    static final class ViewFactory extends Callback {
    }
}
