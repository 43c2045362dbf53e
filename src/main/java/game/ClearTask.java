/*
 * Redraws the current screen if the game is active, then clears Game.pending.
 */
package game;

final class ClearTask implements Action {
	@Override
	public final void run() {
		if (TerrainMidlet.gameState.active) {
			Screen.current.refresh();
		}
		Game.pending = null;
	}
}
