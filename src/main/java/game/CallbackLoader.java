package game;

final class CallbackLoader implements Loader {
    final Callback callback;

    CallbackLoader(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void load() {
        // The hook receives this loader and, through it, the stored callback.
        Display.showHooked(Settings.hookDefaults(), new Hook(this));
    }
}
