package game;

final class ShutdownLoader implements Loader {
    @Override
    public final void load() {
        // Clears the active screen first, then stops the session.
        Screens.current = null;
        GameController.getInstance().connectionLost();
    }
}
