package game;

/**
 * The OK of the start prompt: tells the start action's listener, if it has one.
 */
final class StartCallback implements Action {
	private final StartAction start;

	StartCallback(StartAction start) {
		this.start = start;
	}

	public void run() {
		// Does nothing when the start action has no listener.
		if (start.listener != null) {
			start.listener.run();
		}
	}
}
