package game;

final class Closer implements Action {
	@Override public final void run() {
		// Swaps the current speed setting back to the default.
		TerrainMidlet.speed = Engine.defaults;
	}
}
