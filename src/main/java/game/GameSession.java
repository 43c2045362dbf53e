package game;

/**
 * Other name under which the first commit's callers reach the request facade (GameController).
 */
final class GameSession {
	static GameController getInstance() {
		return GameController.getInstance();
	}
}
