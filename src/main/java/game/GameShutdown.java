/*
 * Action that replaces the shared midlet game state with a fresh GameState.
 */
package game;

final class GameShutdown
        implements Action {
    @Override
    public final void run() {
        TerrainMidlet.gameState = new GameState();
    }
}
