/*
 * Leaves the pause: the pause menu loop is switched off and the game loop on, then the game
 * resumes.
 */
package game;

final class ResumePlay implements Action {
	private State state;
	
	ResumePlay(State state) {
		this.state = state;
	}

	@Override
	public final void run() {
		state.counter = 1;
		state.pauseMenu.enabled = false;
		state.gameLoop.enabled = true;
		// Copied before resume() so the stored previous time starts from the game loop's current
		// clock.
		state.previousTime = state.gameLoop.currentTime;
		Game.getInstance().resume();
	}

	/** The paused game's state. */
	static final class State {
		int counter;
		Loop pauseMenu;
		Loop gameLoop;
		long previousTime;

		static final class Loop {
			boolean enabled;
			long currentTime;
		}
	}
}
