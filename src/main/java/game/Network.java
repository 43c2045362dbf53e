package game;

import java.util.Hashtable;

/**
 * The inbound dispatcher: the socket client hands each received message to it, and it passes the
 * message to the handler registered for its command byte.
 */
public final class Network {
	/** The dice table that PacketReader's payload readers pass their fields to. */
	public static BauCuaCanvas diceTable;

	private static Network instance;
	private static final Hashtable handlers = new Hashtable();

	static {
		// Static blocks run in order when the class loads, so these handlers are in place before
		// any dispatch.
		register(PacketReader.DICE_TABLE, new PacketReader.Handler());
		register(127, new CaptchaHandler.Handler());
	}

	/** The server list's URL: the rest of the settings resource (ServerFile.readAll()). */
	public String serverListUrl;

	public static Network getInstance() {
		if (instance == null) {
			instance = new Network();
		}
		return instance;
	}

	public static void register(int command, EventListener handler) {
		// The cast keeps the low 8 bits, so 128 and -128 share one key; a later register for the
		// same byte replaces the earlier handler.
		handlers.put(new Integer((byte) command), handler);
	}

	public final void setServerListUrl(String serverListUrl) {
		this.serverListUrl = serverListUrl;
	}

	public final void dispatch(PacketWriter packet) {
		EventListener handler = (EventListener) handlers.get(new Integer(packet.opcode));
		// A message without a registered handler is dropped.
		if (handler != null) {
			handler.update(packet);
		}
	}

	/** The socket is up: the requests waiting for it go out. */
	public final void open() {
		GameController.getInstance().flush();
	}

	/** The connect failed or the connection was lost: the waiting requests are dropped and the notice shows. */
	public final void close() {
		GameController.getInstance().connectionLost();
		// close also shows the failure notice; connectionLost does not.
		Dialogs.showMessage(Texts.connectFailed());
	}

	/** The connection dropped after it was up: the session ends. */
	public final void connectionLost() {
		GameController.getInstance().connectionLost();
	}

	/** The match messages (battle). */
	static {
		BattleScreen.register();
	}

	static {
		GameList.register();
	}

	static {
		PlatformLauncher.register();
	}
}
