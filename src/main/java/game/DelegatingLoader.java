package game;

final class DelegatingLoader implements Loader {
    private final Loader delegate;

    DelegatingLoader(Loader loader) {
        this.delegate = loader;
    }

    @Override
    public final void load() {
        Screens.previous = null;
        // Drops the queued requests only while a screen is current.
        if (Screens.current != null) {
            GameController.reset();
        }
        this.delegate.load();
    }
}
