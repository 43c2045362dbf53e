package game;

final class Engine implements R {
	private State state;
	
	Engine(State state) {
		this.state = state;
	}

	@Override
	public final void execute() {
		state.counter = 1;
		state.pauseMenu.enabled = false;
		state.gameLoop.enabled = true;
		// Resync previousTime so the time spent paused is not counted as elapsed.
		state.previousTime = state.gameLoop.currentTime;
		N.resume();
	}
}
