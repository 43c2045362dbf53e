/*
 * Action whose only effect when run is resetting the game controller.
 */
package game;

final class StopTask implements Action {
	@Override
	public final void run() {
		GameController.reset();
	}
}
