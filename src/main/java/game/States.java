package game;

/**
 * Other name under which callers read the local player's state texts
 * (TerrainMidlet.gameState).
 */
final class States {
	static String currentState() {
		return TerrainMidlet.gameState.text;
	}

	static String stateName() {
		return TerrainMidlet.gameState.label;
	}
}
