package game;

/**
 * Leaves a screen: back to the screen it was opened over.
 */
final class ExitAction implements Action {
	private GameBase screen;

	ExitAction(GameBase screen) {
		this.screen = screen;
	}

	public void run() {
		// With no previous screen, nothing happens and this screen stays active.
		if (screen.previous != null) {
			screen.previous.activate();
		}
	}
}
