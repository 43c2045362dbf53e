package game;

/**
 * Task that forwards each tick to a static update on its screen.
 */
final class ScreenTicker
	implements Action {

	private TickedScreen screen;

	ScreenTicker(TickedScreen screen) {
		this.screen = screen;
	}

	// Only advances the screen while the game reports it is active
	@Override
	public final void run() {
		// Inactive ticks are dropped, not queued, so the screen skips them.
		if (TerrainMidlet.gameState.active) {
			TickedScreen.update(screen);
		}
	}

	/** The screen that the ticks step. */
	static class TickedScreen extends BaseScreen {
		static void update(TickedScreen screen) {
			screen.update();
		}
	}
}
