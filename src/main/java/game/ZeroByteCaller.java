/*
 * An action that, when run, sets the game controller instance's state to byte 0.
 */
package game;

final class ZeroByteCaller implements Action {
	@Override
	public final void run() {
		GameController.getInstance().setState((byte) 0);
	}
}
