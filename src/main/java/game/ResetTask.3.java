package game;

/**
 * Task that only resets the game controller.
 */
final class ResetTask implements Task {
	@Override
	public final void execute() {
		GameController.reset();
	}
}
