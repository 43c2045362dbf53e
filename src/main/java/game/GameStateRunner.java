package game;

final class GameStateRunner implements Action {
	private final State state;

	GameStateRunner(final State state) {
		this.state = state;
	}

	@Override
	public final void run() {
		GameController.getInstance().setValue(state.value);
		// Steps the game only after the server has been sent the state value.
		Engine.update();
	}

	/** The state whose value is sent. */
	static final class State {
		int value;
	}
}
