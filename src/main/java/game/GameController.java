package game;

/**
 * The outbound request facade: each request is one message with its own command byte and the
 * caller's payload, sent through the socket client.
 */
public final class GameController {
	private static GameController instance;

	public static GameController getInstance() {
		if (instance == null) {
			instance = new GameController();
		}
		return instance;
	}
}
