package game;

final class ShutdownLoader implements Loader {
    @Override
    public final void load() {
        // Clears the active screen first, then stops the session loader.
        Screens.current = null;
        Session.loader.connectionLost();
    }
}
