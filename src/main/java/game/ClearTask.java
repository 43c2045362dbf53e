package game;

final class ClearTask implements Task {
	@Override
	public final void run() {
		if (TerrainMidlet.gameState.active) {
			Screens.current.refresh();
		}
		// The pending value is cleared even when the game state is not active.
		Engine.pending = null;
	}
}
