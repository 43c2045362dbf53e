package game;

/**
 * Other name under which callers reach the request facade (GameController).
 */
final class Clock {
	static GameController instance() {
		return GameController.getInstance();
	}
}
