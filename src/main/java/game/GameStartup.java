package game;

final class GameStartup
        implements Task {
    @Override
    public final void run() {
        // Engine must be running before the player is requested.
        Engine.start();
        GameState.refresh();
    }
}
