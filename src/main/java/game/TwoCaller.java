/*
 * An action that, when run, sets the game controller instance's value to 2.
 */
package game;

final class TwoCaller implements Action {
	@Override
	public final void run() {
		GameController.getInstance().setValue(2);
	}
}
