package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static game.GameHarness.httpPort;
import static game.GameHarness.shown;
import static game.GameHarness.startEmulator;
import static game.GameHarness.startStandIn;
import static game.GameHarness.stopStandIn;
import static game.GameHarness.useServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Network: server list, connection with its key exchange, log-in and register, captcha and the SMS
 * top-up, through the client's own classes against the stand-in (stubs/game_server.py) on loopback.
 */
public class NetworkTest {
	/**
	 * Chosen once in start and reused by every test; it must fit a short because ServerList keeps
	 * ports as shorts.
	 */
	private static int port;

	@BeforeClass
	public static void start() throws Exception {
		startEmulator();
		// a port below 32768: the list keeps ports as shorts
		port = 20000 + (int) (System.nanoTime() % 10000);
		while (!free(port)) {
			port++;
		}
		startStandIn(port, "--user", "test:123", "--servers", "Alpha:127.0.0.1:" + port + ",Beta:127.0.0.1:" + port);
	}

	@AfterClass
	public static void stop() {
		stopStandIn();
	}

	@Before
	public void fresh() {
		useServer(port);
	}

	/**
	 * Binding and closing a ServerSocket shows whether the port was free; any exception during the
	 * bind counts as taken.
	 */
	private static boolean free(int p) {
		try {
			new ServerSocket(p).close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Polls up to 400 × 50 ms, that is 20 s; the final assert makes a timeout fail with the
	 * expected and the actual text.
	 */
	private static void waitShown(String text) throws Exception {
		for (int i = 0; i < 400 && !text.equals(shown()); i++) {
			Thread.sleep(50);
		}
		assertEquals(text, shown());
	}

	private static NameForm form(String name, String password) {
		NameForm form = new NameForm();
		form.nameField.setText(name);
		form.passwordField.setText(password);
		return form;
	}

	@Test
	public void serverListIsFetchedSavedAndReadBack() throws Exception {
		Network.getInstance().setServerListUrl("http://127.0.0.1:" + httpPort + "/server.txt");
		TerrainMidlet.loadServers();
		assertEquals("Beta", ServerList.names[1]);
		assertEquals("127.0.0.1", ServerList.hosts[0]);
		assertEquals(port, ServerList.ports[1]);
		ServerList.names = null;
		TerrainMidlet.loadSavedServers();
		assertEquals(2, ServerList.names.length);
		assertEquals(port, ServerList.ports[0]);

		// choosing the second server sets the connection's host and port and keeps the choice
		NameForm form = form("", "");
		form.dataIndex = 1;
		// A dummy value, so the next assert shows that ServerSelectTask wrote the chosen entry's
		// port.
		TerrainMidlet.port = 1;
		new ServerSelectTask(form).run();
		assertEquals(port, TerrainMidlet.port);
		assertEquals(1, GameUtil.loadByte("mcntn_data"));
		// with a shorter list, the saved choice 1 gives way to the one the form shows
		ServerList.names = new String[] { "Alpha" };
		form.nameField.setText("test");
		form.passwordField.setText("123");
		new InputChecker(form).run();
		assertEquals(0, form.dataIndex);
	}

	@Test
	public void failedFetchAtStartShowsTheCodesMessageOverTheTitle() throws Exception {
		Network.getInstance().setServerListUrl("http://127.0.0.1:1/server.txt");
		// With no current screen startApp behaves as a fresh start; the fetch from port 1 fails
		// and its message must lie over the title screen.
		Screens.current = null;
		TerrainMidlet.instance.startApp();
		waitShown("Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.");
		assertSame(Screen.current, ((Dialogs) Screens.current).under);
	}

	@Test
	public void encodedFrameIsReadBackIntactAfterTheKeyExchange() throws Exception {
		// the server's -27 reply, sent plain: n, n key bytes
		byte[] sentKey = { 5, 17, 99, 3 };
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(wire);
		out.writeByte(-27);
		out.writeShort(1 + sentKey.length);
		out.writeByte(sentKey.length);
		out.write(sentKey);
		// a message encoded by the client's writer with the chained key
		SocketClient writer = new SocketClient(Network.getInstance());
		// Each byte XORs all sent bytes so far: 5, 20, 119, 116; the reader must derive the same
		// chain from the -27 reply to decode.
		writer.key = new byte[] { 5, 5 ^ 17, 5 ^ 17 ^ 99, 5 ^ 17 ^ 99 ^ 3 };
		writer.encrypted = true;
		SocketClient.setOutput(writer, out);
		PacketWriter p = new PacketWriter((byte) 99);
		p.getOutput().writeUTF("xin chào");
		p.getOutput().writeInt(-123456);
		SocketClient.write(writer, p);

		final SocketClient reader = new SocketClient(Network.getInstance());
		// started keeps MessageReader looping; the handler for 99 clears it so run returns after
		// that one message.
		reader.started = true;
		reader.stream = new DataInputStream(new ByteArrayInputStream(wire.toByteArray()));
		final Object[] got = new Object[2];
		Network.register(99, new EventListener() {
			public void update(PacketWriter buffer) {
				try {
					got[0] = buffer.getInput().readUTF();
					got[1] = new Integer(buffer.getInput().readInt());
				} catch (Exception e) {
				}
				reader.started = false;
			}
		});
		new MessageReader(reader).run();
		assertTrue(reader.encrypted);
		assertEquals("xin chào", got[0]);
		assertEquals(new Integer(-123456), got[1]);
	}

	@Test
	public void emptyNameOrPasswordShowsTheCodesMessage() throws Exception {
		new InputChecker(form("   ", "x")).run();
		assertEquals(Texts.nameMissing(), shown());
		NameForm form = form("test", "");
		new InputChecker(form).run();
		assertEquals(Texts.passwordMissing(), shown());
		// No client exists, so neither check opened a connection.
		assertTrue(GameController.getInstance().client == null);
	}

	@Test
	public void logInReachesTheMainMenuAndAWrongPasswordShowsTheServersMessage() throws Exception {
		ServerList.names = new String[] { "Alpha", "Beta" };
		ServerList.hosts = new String[] { "127.0.0.1", "127.0.0.1" };
		ServerList.ports = new short[] { (short) port, (short) port };
		NameForm form = form("Test ", "bad");
		form.leftKey.action.run();
		assertNotNull(form.loginBinding);
		// The left key must have produced loginBinding; running it starts the log-in on the chosen
		// server.
		form.loginBinding.action.run();
		waitShown("Sai tên tài khoản hoặc mật khẩu.");
		// The server's reply came over an encrypted link, so the key exchange finished before the
		// log-in answer.
		assertTrue(GameController.getInstance().client.encrypted);

		form.passwordField.setText("123");
		new LoginAction(new InputChecker(form)).run();
		for (int i = 0; i < 400 && shown() != null; i++) {
			Thread.sleep(50);
		}
		assertTrue(shown() == null);
		assertNotNull(Screen.current);
	}

	@Test
	public void registerThenLogInWithTheNewAccount() throws Exception {
		// With no server list the connection uses TerrainMidlet.port, as set by useServer.
		ServerList.names = null;
		// Port 24321 gives the name "u24321".
		String name = "u" + port;
		NameForm form = form(name, "pw");
		new RegisterAction().run();
		assertTrue(Screens.current == InputDialog.instance);
		InputDialog.instance.textField.setText("other");
		new RegisterConfirmAction(form).run();
		assertEquals(Texts.passwordMismatch(), shown());
		InputDialog.instance.textField.setText("pw");
		new RegisterConfirmAction(form).run();
		for (int i = 0; i < 400 && shown() != null; i++) {
			Thread.sleep(50);
		}
		assertTrue(shown() == null);
		// Registering the same name again must bring back the server's taken-name message.
		new RegisterConfirmAction(form).run();
		waitShown("Tên tài khoản đã có người dùng.");
		new LoginAction(new InputChecker(form)).run();
		for (int i = 0; i < 400 && Screens.current != MenuMeasurer.popup; i++) {
			Thread.sleep(50);
		}
		assertSame(MenuMeasurer.popup, Screens.current);
	}

	@Test
	public void changedServerChoiceOpensANewConnectionToIt() throws Exception {
		Process alpha = GameHarness.server;
		int http = httpPort;
		int other = port + 1;
		while (!free(other)) {
			other++;
		}
		startStandIn(other, "--user", "beta:456");
		Process beta = GameHarness.server;
		GameHarness.server = alpha;
		GameHarness.httpPort = http;
		try {
			ServerList.names = new String[] { "Alpha", "Beta" };
			ServerList.hosts = new String[] { "127.0.0.1", "127.0.0.1" };
			ServerList.ports = new short[] { (short) port, (short) other };
			NameForm form = form("beta", "456");
			form.dataIndex = 0;
			new LoginAction(new InputChecker(form)).run();
			waitShown("Sai tên tài khoản hoặc mật khẩu.");
			SocketClient first = GameController.getInstance().client;
			form.dataIndex = 1;
			new LoginAction(new InputChecker(form)).run();
			for (int i = 0; i < 400 && Screens.current != MenuMeasurer.popup; i++) {
				Thread.sleep(50);
			}
			assertSame(MenuMeasurer.popup, Screens.current);
			// The first connection was closed when the choice changed.
			assertTrue(!first.started);
		} finally {
			GameController.getInstance().connectionLost();
			beta.destroy();
		}
	}

	@Test
	public void stoppedServerShowsTheConnectionError() throws Exception {
		// A port found free, with nothing listening, so connecting must fail.
		int closed = port + 1;
		while (!free(closed)) {
			closed++;
		}
		TerrainMidlet.port = closed;
		ServerList.names = null;
		new InputChecker(form("test", "123")).run();
		waitShown(Texts.connectFailed());
		assertTrue(!GameController.getInstance().client.started);
	}

	@Test
	public void captchaOpensTheDialogAndAWrongAnswerBringsANewOne() throws Exception {
		CaptchaHandler.requestCaptcha();
		for (int i = 0; i < 400 && (Screens.current == null || Screens.current != CaptchaHandler.captchaForm); i++) {
			Thread.sleep(50);
		}
		assertTrue(Screens.current == CaptchaHandler.captchaForm);
		Image first = CaptchaHandler.getCaptchaImage();
		assertNotNull(first);
		CaptchaHandler.captchaForm.textField.setText("99999");
		new CaptchaSubmitAction().run();
		for (int i = 0; i < 400 && CaptchaHandler.getCaptchaImage() == first; i++) {
			Thread.sleep(50);
		}
		assertNotSame(first, CaptchaHandler.getCaptchaImage());
	}

	@Test
	public void smsTopUpEndsInTheFailureMessage() throws Exception {
		GameController.getInstance().requestTopUp();
		waitShown("Nạp 10.000đ bằng tin nhắn SMS?");
		assertEquals("8799", GameController.getInstance().sender.number());
		new SmsReceipt().run();
		waitShown(Texts.smsFailed());
	}
}
