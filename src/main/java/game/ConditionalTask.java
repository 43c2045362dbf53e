package game;

final class ConditionalTask implements Action {
	@Override
	public final void run() {

		// Compares the score with the threshold for the current level index.
		if (TerrainMidlet.gameState.score >= GameState.levelThresholds[TerrainMidlet.gameState.level]) {
			GameState state = TerrainMidlet.gameState;
			// Adjusts by one, at the level's position relative to the offset.
			state.adjust((byte) (state.level - Engine.levelOffset), (byte) 1);
			GameController.getInstance().setLevel(state.level + 1);
		} else
			GameController.getInstance().moveTo(TerrainMidlet.gameState.level - 1);
	}
}
