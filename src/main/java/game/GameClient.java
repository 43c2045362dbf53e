package game;

/**
 * Other name under which callers reach the request facade (GameController).
 */
final class GameClient {
	static GameController getInstance() {
		return GameController.getInstance();
	}
}
