package game;

import java.util.Vector;

/**
 * The outbound request facade: each request is one message with its own command byte and the
 * caller's payload, sent through the socket client.
 */
public final class GameController implements EventListener {
	/** The server's SMS top-up offer: text shown, SMS text, number. */
	static final byte TOP_UP = 3;

	private static GameController instance;

	/** The socket client of the current connection; null before the first connect. */
	public SocketClient client;
	public GameContext context;
	/** The SMS of the last top-up offer; SmsReceipt sends it. */
	SmsSender sender;
	/** Requests made while the socket is not up yet; they go out when it opens. */
	private final Vector pending = new Vector();

	public static GameController getInstance() {
		if (instance == null) {
			instance = new GameController();
			// The top-up handler is registered once, when the instance is first created.
			Network.register(TOP_UP, instance);
		}
		return instance;
	}

	public final void setContext(GameContext context) {
		this.context = context;
	}

	/** The host and port of the current socket client. */
	private String host;
	private int port;

	/**
	 * Opens the socket to TerrainMidlet.host:port in a thread unless it is up or coming up there;
	 * a connection to another host or port is closed first.
	 */
	public final synchronized void connect() {
		// Compares with the host and port remembered when the current client was made; a change
		// closes that client's output.
		if (this.client != null && (!TerrainMidlet.host.equals(this.host) || TerrainMidlet.port != this.port)) {
			this.client.closeOutput();
		}
		// A new client is made only when there is none, or the old one is neither started nor
		// still coming up.
		if (this.client == null || !this.client.started && !this.client.running) {
			this.host = TerrainMidlet.host;
			this.port = TerrainMidlet.port;
			this.client = new SocketClient(Network.getInstance());
			// Marked as coming up at once, so a second request before the thread starts waits for it.
			this.client.running = true;
			new Thread(new Worker(this.client, TerrainMidlet.host, TerrainMidlet.port)).start();
		}
	}

	/**
	 * Queues one message on the socket client's sender; while not connected it waits for the
	 * socket, whose connect it starts.
	 */
	public final void send(PacketWriter p) {
		// Sends directly only once the client is started and has a sender; otherwise the message
		// waits in pending, in call order.
		if (this.client != null && this.client.started && this.client.sender != null) {
			this.client.sender.send(p);
		} else {
			this.pending.addElement(p);
			connect();
		}
	}

	/**
	 * Sends the waiting requests oldest first, each taken off the queue before it is sent.
	 */
	final void flush() {
		while (this.pending.size() > 0) {
			PacketWriter p = (PacketWriter) this.pending.elementAt(0);
			this.pending.removeElementAt(0);
			send(p);
		}
	}

	final void connectionLost() {
		// Requests still waiting are dropped, not kept for the next connection.
		this.pending.removeAllElements();
		if (this.client != null) {
			this.client.closeOutput();
		}
	}

	/**
	 * Shop purchase or event-shop exchange (command 40): kind, sub-kind, the item id and the mode
	 * byte that stands for the quantity when none was typed.
	 */
	public final void queueAction(byte kind, byte sub, int id, byte mode) {
		PacketWriter p = new PacketWriter((byte) 40);
		try {
			p.getOutput().writeByte(kind);
			p.getOutput().writeByte(sub);
			p.getOutput().writeInt(id);
			p.getOutput().writeByte(mode);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Shop purchase or exchange (command 40) with the typed quantity. */
	public final void queueAction(byte kind, byte sub, int id, long quantity) {
		PacketWriter p = new PacketWriter((byte) 40);
		try {
			p.getOutput().writeByte(kind);
			p.getOutput().writeByte(sub);
			p.getOutput().writeInt(id);
			// Same command 40 as the mode form, with an 8-byte quantity in place of the 1-byte
			// mode.
			p.getOutput().writeLong(quantity);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Asks for a shop page's list (command 41): 0 the shop list, 1 the event shop; at most Limits.limit entries. */
	public final void requestShop(byte page) {
		PacketWriter p = new PacketWriter((byte) 41);
		try {
			p.getOutput().writeByte(page);
			// Written as a short, so only the low 16 bits of Limits.limit go out.
			p.getOutput().writeShort(Limits.limit);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Gift code (command 43): the code kind, the typed text and the extra text. */
	public final void send(String code, String text, String extra) {
		PacketWriter p = new PacketWriter((byte) 43);
		try {
			p.getOutput().writeUTF(code);
			p.getOutput().writeUTF(text);
			p.getOutput().writeUTF(extra);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Opens gift box id (command 44). */
	public final void openGiftBox(byte id) {
		PacketWriter p = new PacketWriter((byte) 44);
		try {
			p.getOutput().writeByte(id);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Asks the server for its SMS top-up offer. */
	public final void requestTopUp() {
		// The request has no payload; the offer comes back as a TOP_UP message to update.
		send(new PacketWriter(TOP_UP));
	}

	/** The top-up offer: its OK (SmsReceipt) sends the SMS. */
	public final void update(PacketWriter p) {
		try {
			String text = p.getInput().readUTF();
			// The two strings after the shown text go to SmsSender in the order they arrive.
			this.sender = new SmsSender(p.getInput().readUTF(), p.getInput().readUTF());
			Session.current = this;
			Dialogs.confirm(text, new SmsReceipt(), null);
		} catch (java.io.IOException e) {
		}
	}

	/** Battle: a move of the local unit (82). */
	public final void sendMove(short x, short y) {
		PacketWriter p = new PacketWriter((byte) 82);
		try {
			p.getOutput().writeShort(x);
			p.getOutput().writeShort(y);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Battle: a shot with its angle and power (83). */
	public final void fire(short angle, short power) {
		PacketWriter p = new PacketWriter((byte) 83);
		try {
			p.getOutput().writeShort(angle);
			p.getOutput().writeShort(power);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Battle: the turn's item slots (84). */
	public final void useItems(int[] items) {
		PacketWriter p = new PacketWriter((byte) 84);
		try {
			// The count is one byte, so only its low 8 bits are sent: 256 items would be announced
			// as 0.
			p.getOutput().writeByte(items.length);
			for (int i = 0; i < items.length; i++) {
				p.getOutput().writeInt(items[i]);
			}
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Battle: the local unit's position at a turn start (86). */
	public final void sendPosition(short x, short y) {
		PacketWriter p = new PacketWriter((byte) 86);
		try {
			p.getOutput().writeShort(x);
			p.getOutput().writeShort(y);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Battle: asks for a resource (87; type 2 = a map part's image). */
	public final void requestResource(byte type, long id, byte extra) {
		PacketWriter p = new PacketWriter((byte) 87);
		try {
			p.getOutput().writeByte(type);
			p.getOutput().writeLong(id);
			p.getOutput().writeByte(extra);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Battle: tells the server a load finished (88; 0 = the map and its images). */
	public final void signal(byte value) {
		PacketWriter p = new PacketWriter((byte) 88);
		try {
			p.getOutput().writeByte(value);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** A dice-table request: command BauCuaCanvas.OP_PLACE, the sub-code, then the data bytes. */
	public final void sendTable(byte code, byte[] data) {
		PacketWriter p = new PacketWriter(BauCuaCanvas.OP_PLACE);
		try {
			p.getOutput().writeByte(code);
			// The data bytes follow with no length in front of them.
			p.getOutput().write(data);
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		send(p);
	}

	/** The chosen action with its argument (command 20): ActionHandler, StepRunner, GameTick. */
	public final void sendAction(byte code, int arg) {
		PacketWriter p = new PacketWriter((byte) 20);
		try {
			p.getOutput().writeByte(code);
			p.getOutput().writeInt(arg);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** A selection (command 21). */
	public final void select(boolean all, int arg) {
		PacketWriter p = new PacketWriter((byte) 21);
		try {
			p.getOutput().writeBoolean(all);
			p.getOutput().writeInt(arg);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** An action aimed at a target (command 22). */
	public final void sendTargetedAction(byte arg, int target) {
		PacketWriter p = new PacketWriter((byte) 22);
		try {
			p.getOutput().writeByte(arg);
			p.getOutput().writeInt(target);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** An action with its argument only (command 23). */
	public final void sendSimpleAction(int arg) {
		PacketWriter p = new PacketWriter((byte) 23);
		try {
			p.getOutput().writeInt(arg);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** A command with optional values (command 24): kind, count and values, code, flag. */
	public final void sendCommand(byte kind, int[] values, short code, byte flag) {
		PacketWriter p = new PacketWriter((byte) 24);
		try {
			p.getOutput().writeByte(kind);
			// A null array is sent as a count of 0 with no values.
			p.getOutput().writeByte(values == null ? 0 : values.length);
			for (int i = 0; values != null && i < values.length; i++) {
				p.getOutput().writeInt(values[i]);
			}
			p.getOutput().writeShort(code);
			p.getOutput().writeByte(flag);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** One byte (command 25): StateInitializer. */
	public final void sendByte(byte value) {
		PacketWriter p = new PacketWriter((byte) 25);
		try {
			p.getOutput().writeByte(value);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** A menu entry's kind, mode and index (command 26): ClaimRewardTask. */
	public final void sendMenuEntry(byte kind, byte mode, byte index) {
		PacketWriter p = new PacketWriter((byte) 26);
		try {
			p.getOutput().writeByte(kind);
			p.getOutput().writeByte(mode);
			p.getOutput().writeByte(index);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Kind, sub-kind and id (command 40 without the quantity field): Relay. */
	public final void queueAction(byte kind, byte sub, int id) {
		// Same command 40 as the other queueAction forms, ending right after the id.
		PacketWriter p = new PacketWriter((byte) 40);
		try {
			p.getOutput().writeByte(kind);
			p.getOutput().writeByte(sub);
			p.getOutput().writeInt(id);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** The chosen menu entry, one-based, and its label (command 27): MenuWriter. */
	public final void sendMenu(byte entry, String label) {
		PacketWriter p = new PacketWriter((byte) 27);
		try {
			p.getOutput().writeByte(entry);
			p.getOutput().writeUTF(label);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** A kind, a value and its base (command 28): RendererTask. */
	public final void sendValue(byte kind, int value, byte base) {
		PacketWriter p = new PacketWriter((byte) 28);
		try {
			p.getOutput().writeByte(kind);
			p.getOutput().writeInt(value);
			p.getOutput().writeByte(base);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: asks for the player (60), the bag (61) and the stat points (62) (command 73). */
	public final void requestPlayer() {
		// No payload; the command byte alone is the request.
		send(new PacketWriter((byte) 73));
	}

	/** Character: wears or takes off a kind-1 item (74): action 0 or 1, the item id. */
	public final void sendItemAction(byte action, int itemId) {
		PacketWriter p = new PacketWriter((byte) 74);
		try {
			p.getOutput().writeByte(action);
			p.getOutput().writeInt(itemId);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: the worn item id of each of the five slots (66; -1 = empty). */
	public final void updateEquipment(int[] worn) {
		PacketWriter p = new PacketWriter((byte) 66);
		try {
			// Exactly five ints are written, so worn must hold at least five entries.
			for (int i = 0; i < 5; i++) {
				p.getOutput().writeInt(worn[i]);
			}
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: the marked items with their chosen quantities (67, mode 0). */
	public final void sendTiles(byte mode, byte n, int[] ids, int[] values) {
		PacketWriter p = new PacketWriter((byte) 67);
		try {
			p.getOutput().writeByte(mode);
			p.getOutput().writeByte(n);
			// ids and values must both hold at least n entries. n is a signed byte, so a negative
			// n writes no entries.
			for (int i = 0; i < n; i++) {
				p.getOutput().writeInt(ids[i]);
				p.getOutput().writeInt(values[i]);
			}
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: the marked items by id alone (67, mode 1; mode 2 with no ids closes the list). */
	public final void sendTileUpdate(byte mode, int[] ids, short a, byte b) {
		PacketWriter p = new PacketWriter((byte) 67);
		try {
			p.getOutput().writeByte(mode);
			// A null ids is sent as count 0, the form the closing mode 2 uses.
			p.getOutput().writeByte(ids == null ? 0 : ids.length);
			for (int i = 0; ids != null && i < ids.length; i++) {
				p.getOutput().writeInt(ids[i]);
				// -1 stands where mode 0 puts a quantity, so both modes share one entry layout.
				p.getOutput().writeInt(-1);
			}
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: change of password (69): the old one, the new one. */
	public final void submit(String oldPassword, String newPassword) {
		PacketWriter p = new PacketWriter((byte) 69);
		try {
			p.getOutput().writeUTF(oldPassword);
			p.getOutput().writeUTF(newPassword);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: the character's new name (70). */
	public final void setPlayerName(String name) {
		PacketWriter p = new PacketWriter((byte) 70);
		try {
			p.getOutput().writeUTF(name);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: renews an expired item (71). */
	public final void renewItem(int itemId) {
		PacketWriter p = new PacketWriter((byte) 71);
		try {
			p.getOutput().writeInt(itemId);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Character: a typed number chosen for the item grid (72). */
	public final void select(int n) {
		PacketWriter p = new PacketWriter((byte) 72);
		try {
			p.getOutput().writeInt(n);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Drops the requests that wait for the socket (StopTask, ResetCooldownTask). */
	public static void reset() {
		// Static, so it also creates the instance, with its top-up registration, if none exists
		// yet.
		getInstance().pending.removeAllElements();
	}

	/** A value for the game (60): TwoCaller, GameStateRunner. */
	public final void setValue(int value) {
		PacketWriter p = new PacketWriter((byte) 60);
		try {
			p.getOutput().writeInt(value);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** A state number (61): ZeroByteCaller. */
	public final void setState(byte state) {
		PacketWriter p = new PacketWriter((byte) 61);
		try {
			p.getOutput().writeByte(state);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Releases what the server holds for this client (62): ResourceReleaser, TaskRunner (-2). */
	public final void release(byte kind) {
		PacketWriter p = new PacketWriter((byte) 62);
		try {
			p.getOutput().writeByte(kind);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Goes to a level (63): AdjustTask, ConditionalTask. */
	public final void moveTo(int level) {
		PacketWriter p = new PacketWriter((byte) 63);
		try {
			p.getOutput().writeInt(level);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Sets the level of a slot (64): ConditionalTask (slot 0), LevelLauncher. */
	public final void setLevel(byte slot, int level) {
		PacketWriter p = new PacketWriter((byte) 64);
		try {
			p.getOutput().writeByte(slot);
			p.getOutput().writeInt(level);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	public final void setLevel(int level) {
		// The slot-less form always uses slot 0.
		setLevel((byte) 0, level);
	}

	/** A kind and level choice with its label (65): KindSelectCommand. */
	public final void select(byte kind, byte level, String label) {
		PacketWriter p = new PacketWriter((byte) 65);
		try {
			p.getOutput().writeByte(kind);
			p.getOutput().writeByte(level);
			p.getOutput().writeUTF(label);
		} catch (java.io.IOException e) {
		}
		send(p);
	}

	/** Lobby requests: game list 100, open a game 101, ready 102, room again 103, leave 104, start 105, chat 106, list tab 107, row checkbox 108, ranking page 109, achievements 110, missions 111. */
	private void sendLobby(int cmd, int kind, int value, String text) {
		// cmd is cast to a byte; 100 to 111 all fit.
		PacketWriter p = new PacketWriter((byte) cmd);
		try {
			if (kind == 1) {
				p.getOutput().writeByte(value);
			} else if (kind == 2) {
				p.getOutput().writeShort(value);
			} else if (kind == 3) {
				p.getOutput().writeUTF(text);
			}
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		send(p);
	}

	public final void requestGames() {
		sendLobby(100, 0, 0, null);
	}

	public final void open(short flags) {
		sendLobby(101, 2, flags, null);
	}

	public final void setReady(boolean ready) {
		// Ready goes out as byte 1, not ready as 0.
		sendLobby(102, 1, ready ? 1 : 0, null);
	}

	public final void refreshRoom() {
		sendLobby(103, 0, 0, null);
	}

	public final void leaveRoom() {
		sendLobby(104, 0, 0, null);
	}

	public final void startRoom() {
		sendLobby(105, 0, 0, null);
	}

	public final void submit(String line) {
		sendLobby(106, 3, 0, line);
	}

	public final void requestList(int tab) {
		sendLobby(107, 1, tab, null);
	}

	public final void selectRow(int tab, int index, boolean checked) {
		// Packs tab above index above the check bit: tab 2, index 5, checked gives (517 << 1) | 1
		// = 1035. index must stay below 256 to keep clear of tab's bits. Only 16 bits are sent, so
		// tab must stay below 128.
		sendLobby(108, 2, (tab << 8 | index) << 1 | (checked ? 1 : 0), null);
	}

	public final void requestRanking(int page) {
		sendLobby(109, 1, page, null);
	}

	public final void requestAchievements() {
		sendLobby(110, 0, 0, null);
	}

	public final void requestMissions() {
		sendLobby(111, 0, 0, null);
	}

}
