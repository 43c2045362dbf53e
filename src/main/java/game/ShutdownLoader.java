package game;

final class ShutdownLoader implements Loader {
    @Override
    public final void load() {
        // Clears the active screen first, then stops the request facade (GameController).
        Screens.current = null;
        GameController.getInstance().connectionLost();
    }
}
