package game;

/**
 * Other name under which callers reach the request facade (GameController).
 */
final class GameSession {
	static GameController getInstance() {
		return GameController.getInstance();
	}
}
