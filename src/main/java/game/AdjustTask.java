/*
 * Adjusts the shared game state, then moves the controller to its updated level.
 */
package game;

final class AdjustTask implements Action {
	@Override
	public final void run() {
		TerrainMidlet.gameState.adjust(true, -1);
		GameController.getInstance().moveTo(TerrainMidlet.gameState.level);
	}
}
