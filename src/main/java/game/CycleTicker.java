package game;

final class CycleTicker implements Action {

	@Override
	public final void run() {
		// Each tick only forwards to Engine.runAction.
		Engine.runAction();
	}
}
