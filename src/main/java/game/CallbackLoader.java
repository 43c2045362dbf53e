/*
 * Loading shows a prompt with the done text and hands it an action that later runs this loader's
 * callback.
 */
package game;

final class CallbackLoader implements Loader {
    final Callback callback;

    CallbackLoader(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void load() {
        // The Hook keeps this loader rather than the callback itself, and reads the field only
        // when run.
        Dialogs.prompt(Texts.done(), new Hook(this));
    }

    /** The prompt's OK: runs the callback stored in the loader. */
    static final class Hook implements Action {
        private final CallbackLoader loader;

        Hook(CallbackLoader loader) {
            this.loader = loader;
        }

        public final void run() {
            loader.callback.run();
        }
    }
}
