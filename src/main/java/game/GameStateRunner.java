package game;

final class GameStateRunner implements Task {
	private final GameState state;

	GameStateRunner(final GameState value) {
		this.state = value;
	}

	@Override
	public final void run() {
		Engine.getInstance().setValue(state.value);
		// Steps the game only after the server has been sent the state value.
		Engine.update();
	}

	/** The state whose value is sent. */
	static final class GameState {
		int value;
	}
}
