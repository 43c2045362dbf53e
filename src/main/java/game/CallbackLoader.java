package game;

final class CallbackLoader implements Loader {
    final Action callback;

    CallbackLoader(Action callback) {
        this.callback = callback;
    }

    @Override
    public final void load() {
        // The prompt's OK runs the stored callback.
        Dialogs.prompt(Texts.done(), this.callback);
    }
}
