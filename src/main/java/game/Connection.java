package game;

/**
 * Other name under which callers send a message to the game server
 * (GameController.send): a command byte followed by the given bytes.
 */
final class Connection {
	/**
	 * A single instance, created when the class loads.
	 */
	private static final Connection session = new Connection();

	static Connection session() {
		return session;
	}

	void send(byte command, byte code, byte a, byte b, byte c) {
		// Sent after the command byte in this order: code, a, b, c.
		sendBytes(command, new byte[] {code, a, b, c});
	}

	void sendAction(byte command, byte code) {
		sendBytes(command, new byte[] {code});
	}

	private static void sendBytes(byte command, byte[] data) {
		PacketWriter p = new PacketWriter(command);
		try {
			p.getOutput().write(data);
		} catch (java.io.IOException e) {
			// A write error is only printed; the packet is still sent with whatever was written.
			e.printStackTrace();
		}
		GameController.getInstance().send(p);
	}
}
