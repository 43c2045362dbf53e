package game;

final class Launch implements Action {

    final Handle handle;

    Launch(Handle handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        InputDialog.instance.show(Texts.defaults(), new Listener(this), new Option(), 1);
        // Runs after start returns, so current only points at the started engine once starting has
        // finished.
        Engine.current = InputDialog.instance;
    }

    /** The callback this task keeps; the dialog's OK runs it. */
    interface Handle extends Action {
    }

    /** The dialog's OK: runs the handle of the launch. */
    static final class Listener implements Action {
        private final Launch launch;

        Listener(Launch launch) {
            this.launch = launch;
        }

        public final void run() {
            launch.handle.run();
        }
    }

    /** The dialog's back action: it does nothing when run. */
    static final class Option extends Callback {
    }
}
