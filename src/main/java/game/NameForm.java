package game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * The log-in form: name and password fields and, when a server list is loaded, the server choice
 * (dataIndex, kept in RMS "mcntn_data"); its OK runs InputChecker, which then offers log-in,
 * register and cancel. It also hears the server's answer to a log-in or register.
 */
final class NameForm extends BaseScreen implements EventListener {
	static final byte LOGIN = 1;
	static final byte REGISTER = 2;

	static NameForm instance;

	final TextInput nameField = new TextInput();
	final TextInput passwordField = new TextInput();
	/** The same fields under the names SubmitTask reads. */
	final TextInput nameBox = nameField;
	final TextInput confirmBox = passwordField;
	/** The request facade the form connects and logs in through (ConnectAction). */
	final GameController connection = GameController.getInstance();
	int focus;
	int dataIndex;
	int retryCount;
	/** Set by InputChecker when the fields are filled in: shown as a three-key choice. */
	NamedBinding loginBinding;
	NamedBinding registerBinding;
	NamedBinding cancelBinding;

	NameForm() {
		instance = this;
		int h = Fonts.normal.lineHeight() + 6;
		nameField.x = passwordField.x = 20;
		nameField.width = passwordField.width = Config.screenWidth - 40;
		nameField.height = passwordField.height = h;
		// The name field is one field height below contentTop + 10, leaving room for its label;
		// the password field is two heights and 4 pixels lower. With h 20: name at contentTop +
		// 30, password at contentTop + 74.
		nameField.y = contentTop + 10 + h;
		passwordField.y = nameField.y + 2 * h + 4;
		nameField.visible = passwordField.visible = true;
		passwordField.setMode(2);
		dataIndex = GameUtil.loadByte("mcntn_data");
		// A negative loaded value falls back to 0, the first server.
		if (dataIndex < 0) {
			dataIndex = 0;
		}
		leftKey = new NamedBinding("OK", new InputChecker(this));
		rightKey = new NamedBinding(Texts.backLabel(), new TitleHandler(Screen.current));
		Network.register(LOGIN, this);
		Network.register(REGISTER, this);
	}

	private boolean hasServers() {
		return ServerList.names != null && ServerList.names.length > 0;
	}

	/** InputChecker's log-in, register and cancel keys open over the form. */
	public final void update() {
		// loginBinding is cleared before the dialog opens, so the dialog shows once for each time
		// InputChecker sets it.
		if (loginBinding != null) {
			NamedBinding login = loginBinding;
			loginBinding = null;
			Dialogs.show(Texts.serverTitle() + " " + ServerList.names[dataIndex], login, registerBinding, cancelBinding);
		}
	}

	public final void keyPressed(int key) {
		if (key == -1 || key == -2) {
			// Focus cycles over name, password and, with servers, the server row. Adding n - 1 is
			// one step back: from 0 with n 3 it goes to 2.
			int n = hasServers() ? 3 : 2;
			focus = (focus + (key == -1 ? n - 1 : 1)) % n;
		} else if (focus == 2) {
			if ((key == -3 || key == -4) && hasServers()) {
				int n = ServerList.names.length;
				// Wraps over the server names the same way; the new choice goes to
				// ServerSelectTask.
				dataIndex = (dataIndex + (key == -3 ? n - 1 : 1)) % n;
				new ServerSelectTask(this).run();
			}
		} else {
			(focus == 0 ? nameField : passwordField).keyPressed(key);
		}
	}

	public final void pointerReleased(int x, int y) {
		// A tap above the password field's bottom picks a field; a tap between it and the bar
		// picks the server row.
		if (y < passwordField.y + passwordField.height) {
			TextInput f = y < passwordField.y ? nameField : passwordField;
			focus = f == nameField ? 0 : 1;
			f.activate();
		} else if (hasServers() && y < Config.screenHeight - barHeight) {
			focus = 2;
			// A tap on the left half steps back and one on the right half steps forward, through
			// the same key path.
			keyPressed(x < Config.centerX ? -3 : -4);
		}
	}

	public final void paint(Graphics g) {
		Fonts.title.drawString(g, Texts.loginTitle(), Config.centerX, 2, 2);
		int h = Fonts.normal.lineHeight();
		Fonts.normal.drawString(g, Texts.nameLabel(), 20, nameField.y - h - 2, 0);
		Fonts.normal.drawString(g, Texts.passwordLabel(), 20, passwordField.y - h - 2, 0);
		nameField.paint(g);
		passwordField.paint(g);
		int y = passwordField.y + passwordField.height + 8;
		if (hasServers()) {
			Fonts.normal.drawString(g, Texts.serverTitle(), 20, y, 0);
			// The modulo keeps a stored index within the loaded list.
			Fonts.bold.drawString(g, "< " + ServerList.names[dataIndex % ServerList.names.length] + " >", Config.centerX, y + h + 4, 2);
		}
		g.setColor(0xffff00);
		if (focus == 2) {
			// Focus 2 frames the server row; any other value frames the name or password field.
			g.drawRect(18, y + h + 2, Config.screenWidth - 37, h + 4);
		} else {
			TextInput f = focus == 0 ? nameField : passwordField;
			g.drawRect(f.x - 2, f.y - 2, f.width + 3, f.height + 3);
		}
		super.paint(g);
	}

	/** Sends the log-in or register request with the fields' name and password. */
	final void submit(byte command) {
		try {
			PacketWriter p = new PacketWriter(command);
			// The name is lower-cased and trimmed; the password is sent as typed.
			p.getOutput().writeUTF(nameField.getText().toLowerCase().trim());
			p.getOutput().writeUTF(passwordField.getText());
			GameController.getInstance().send(p);
		} catch (IOException e) {
		}
	}

	/** The server's answer: on success the main menu opens, else its message shows. */
	public final void update(PacketWriter buffer) {
		try {
			// The answer is a boolean, then a UTF message; the message is read even on success.
			boolean ok = buffer.getInput().readBoolean();
			String message = buffer.getInput().readUTF();
			if (ok) {
				// the local player (TerrainMidlet.gameState), the bag and the stats follow the log-in
				GameState.refresh();
				MainMenu.open();
			} else {
				Dialogs.showMessage(message);
			}
		} catch (IOException e) {
		}
	}
}
