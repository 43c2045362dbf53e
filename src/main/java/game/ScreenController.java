package game;

final class ScreenController implements Action {
	ScreenController(Session session) {
		this.session = session;
	}

	@Override
	public final void run() {
		// Screens are reset before the update, so the session never updates while old screens
		// remain shown.
		Screens.reset();
		this.session.updateGame();
	}

	private Session session;

	/** The session whose game is updated after the screens are reset. */
	interface Session {
		void updateGame();
	}
}
