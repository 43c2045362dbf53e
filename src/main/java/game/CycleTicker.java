package game;

final class CycleTicker implements R {

	@Override
	public final void run() {
		// Each tick only forwards to N.runAction.
		N.runAction();
	}
}
