package game;

/**
 * Other name under which callers reach the request facade (GameController).
 */
final class Dispatcher {
	static GameController getInstance() {
		return GameController.getInstance();
	}
}
