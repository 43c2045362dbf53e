package game;

/**
 * Task that stops play by resetting the game controller.
 */
final class StopTask implements Task {
	@Override
	public final void run() {
		GameController.reset();
	}
}
