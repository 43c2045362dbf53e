package game;

final class EngineStartTask
        implements Action {
    @Override
    public final void run() {
        InputDialog.instance.show(Texts.loading(), new OkCallback(), new BackCallback(), 1);
        // State is assigned only after start returns, so it stays unset if start throws.
        Engine.state = InputDialog.instance;
    }

    /** The dialog's two callbacks: they do nothing when run. */
    static final class OkCallback extends Callback {
    }

    static final class BackCallback extends Callback {
    }
}
