package game;

/**
 * Other name under which the first commit's callers reach the request facade (GameController).
 */
final class Clock {
	static GameController instance() {
		return GameController.getInstance();
	}
}
