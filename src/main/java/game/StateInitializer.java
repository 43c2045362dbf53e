/*
 * Sends byte 100 through the controller, then resets the shared game state to active with amount
 * 100.
 */
package game;

final class StateInitializer
implements Action {
    @Override
    public final void run() {
        GameController.getInstance().sendByte((byte) 100);
        TerrainMidlet.gameState.active = true;
        TerrainMidlet.gameState.amount = 100;
        TerrainMidlet.gameState.progress = 0;
        TerrainMidlet.gameState.elapsed = 0;
        // Set last, so the state is marked changed after every field is reset.
        TerrainMidlet.gameState.changed = true;
    }
}
