package game;

final class GameStateRunner implements Task {
	private final GameState state;

	GameStateRunner(final GameState value) {
		this.state = value;
	}

	@Override
	public final void run() {
		Engine.getInstance().apply(state.value);
		// Posts the event only after the engine has applied the state value.
		Events.post(EventFactory.create());
	}
}
