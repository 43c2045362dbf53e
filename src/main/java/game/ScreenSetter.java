package game;

/**
 * Clears the screen's skip flag if it is set, otherwise marks the screen as
 * requested.
 */
final class ScreenSetter implements Action {
	private GameScreen screen;

	ScreenSetter(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// A set skip flag consumes this one run, so the request is not raised until the following
		// run.
		if (screen.skipNext) {
			screen.skipNext = false;
		}
		else {
			screen.requested = true;
		}
	}

	/** The screen whose request flags this sets. */
	static final class GameScreen {
		boolean skipNext;
		boolean requested;
	}
}
