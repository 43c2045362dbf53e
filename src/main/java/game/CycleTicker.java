package game;

final class CycleTicker implements R {

	@Override
	public final void update() {
		// Each tick only forwards to N.runAction.
		N.runAction();
	}
}
