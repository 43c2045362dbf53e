package game;

/**
 * Other name under which callers reach the request facade (GameController).
 */
final class GameService {
	static GameController getInstance() {
		return GameController.getInstance();
	}
}
