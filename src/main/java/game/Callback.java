package game;

/**
 * Other name under which callers reach the callback that does nothing when
 * run (as EmptyTask); the callers that keep a callback take this type.
 */
class Callback implements Action {
	/**
	 * The body is empty, so running it changes nothing.
	 */
	@Override
	public void run() {
	}
}
