package game;

/**
 * Other name under which callers reach the request facade (GameController).
 */
final class Controller {
	static GameController getInstance() {
		return GameController.getInstance();
	}
}
