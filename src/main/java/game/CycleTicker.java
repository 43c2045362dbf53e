package game;

final class CycleTicker implements R {

	@Override
	public final void run() {
		// Each tick only forwards to Engine.runAction.
		Engine.runAction();
	}
}
