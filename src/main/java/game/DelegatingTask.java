/*
 * Runs as an action by forwarding each call to the supplied reset object.
 */
package game;

final class DelegatingTask implements Action {

	private Resettable resettable;

	DelegatingTask(Resettable resetMethod) {
		resettable = resetMethod;
	}

	@Override
	public final void run() {
		resettable.reset();
	}
}
