/*
 * Action that starts the engine first, then refreshes the game state.
 */
package game;

final class GameStartup
        implements Action {
    @Override
    public final void run() {
        Engine.start();
        GameState.refresh();
    }
}
