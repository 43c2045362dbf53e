package game;

/**
 * The running game's shared parts, set up once by the MIDlet: the inbound dispatcher among them.
 */
public final class GameContext {
	private static GameContext instance;

	public Network network;

	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static GameContext getInstance() {
		if (instance == null) {
			instance = new GameContext();
		}
		return instance;
	}
}
