package game;

/**
 * Task that forwards each tick to a static update on its screen.
 */
final class ScreenTicker
	implements Task {

	private GameScreen2 screen;

	ScreenTicker(GameScreen2 screen) {
		this.screen = screen;
	}

	// Only advances the screen while the game reports it is active
	@Override
	public final void run() {
		// Inactive ticks are dropped, not queued, so the screen skips them.
		if (TerrainMidlet.gameState.active) {
			GameScreen2.update(screen);
		}
	}

	/** The screen that the ticks step. */
	static class GameScreen2 extends BaseScreen {
		static void update(GameScreen2 screen) {
			screen.update();
		}
	}
}
