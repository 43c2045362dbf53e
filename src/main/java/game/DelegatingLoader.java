package game;

final class DelegatingLoader implements Loader {
    private final Loader delegate;

    DelegatingLoader(Loader loader) {
        this.delegate = loader;
    }

    @Override
    public final void load() {
        Display.pendingScreen = null;
        // Needs a non-null active screen; resets the loader only when ready.
        if (Display.activeScreen.isReady) {
            Session.loader.reset();
        }
        this.delegate.load();
    }
}
