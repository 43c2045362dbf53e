package game;

final class ShutdownLoader implements Loader {
    @Override
    public final void load() {
        // Clears the active screen first, then stops the session loader.
        Display.activeScreen = null;
        Session.loader.stop();
    }
}
