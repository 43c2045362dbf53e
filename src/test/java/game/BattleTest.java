/*
 * Drives the battle screen by feeding hand-built match messages to Network.dispatch and reading
 * back what the client queued in GameController's pending vector. The class setup starts the
 * emulator, then stops the canvas tick loop so that only ticks() advances the battle, and the
 * teardown restores the canvas and the screen. Before each test an offline client is installed,
 * the queue is emptied and a fresh two-seat match starts on map(1).
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Battle: the match start, turns and moves, a shot and its impact, the camera, an overlay, item use
 * and rewards, run through the match messages as Network hands them on; what the client sends is
 * read from GameController's queue (no socket).
 */
public class BattleTest {
	private Vector sent;
	private static Config canvas;
	private static BaseScreen before;

	@BeforeClass
	public static void emulator() throws Exception {
		GameHarness.startEmulator(200, new GameHarness.Check() {
			public boolean done() {
				return TerrainMidlet.instance != null && Config.shared != null;
			}
		});
		// the tests tick the battle screen themselves: the canvas's tick loop stops meanwhile
		canvas = Config.shared;
		before = Screens.current;
		Config.shared = null;
		// Nulling Config.shared alone is not enough: this waits for the loop's thread to leave
		// Config.run, so no frame runs between the tests' own ticks.
		GameHarness.await(new GameHarness.Check() {
			public boolean done() {
				return !GameHarness.running("game.Config.run");
			}
		});
	}

	@AfterClass
	public static void restart() {
		GameController.getInstance().client = null;
		Screens.overlays.removeAllElements();
		Screens.show(before);
		Config.shared = canvas;
		canvas.start();
	}

	@Before
	public void queue() throws Exception {
		// An offline client marked running takes the socket's place, so what the code sends piles
		// up in GameController's pending vector for last() and count().
		SocketClient offline = new SocketClient(Network.getInstance());
		offline.running = true;
		GameController.getInstance().client = offline;
		// The field is private, so reflection reads the live vector, and emptying it means the
		// counts start at zero in every test.
		Field f = GameController.class.getDeclaredField("pending");
		f.setAccessible(true);
		sent = (Vector) f.get(GameController.getInstance());
		sent.removeAllElements();
		TerrainMidlet.gameState = new GameState();
		TerrainMidlet.gameState.id = 7;
		// Every test starts from this running match, and tests that need another map or mode start
		// again on top of it.
		start(0, 2, map(1));
	}

	/** A 480 x 320 map: two 200 x 40 parts with the same image, at (0, 100) and (200, 100). */
	private static byte[] map(int image) throws IOException {
		ByteArrayOutputStream map = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(map);
		// Width and height as shorts, then a part count byte, then for each part its image byte
		// and its x and y as shorts.
		m.writeShort(480);
		m.writeShort(320);
		m.writeByte(2);
		for (int i = 0; i < 2; i++) {
			m.writeByte(image);
			m.writeShort(i * 200);
			m.writeShort(100);
		}
		return map.toByteArray();
	}

	/** Sends the match start: seat 0 is the local player (id 7), seat 1 a computer seat; stock kind 4. */
	private static void start(int mode, int seats, byte[] map) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		o.writeByte(mode);
		o.writeByte(seats);
		o.writeInt(3);
		o.writeShort(map.length);
		o.write(map);
		o.writeByte(-1);
		o.writeByte(0);
		for (int i = 0; i < seats; i++) {
			o.writeShort(20 + i * 100);
			o.writeShort(100);
			o.writeInt(0);
			// Seat 0 carries id 7, the id queue() gives GameState, so the tests expect it as the
			// local seat; the boolean after it is true for seat 1, the AiActor.
			o.writeInt(i == 0 ? 7 : 100 + i);
			o.writeBoolean(i > 0);
			o.writeByte(0);
			o.writeByte(0);
			o.writeUTF("p" + i);
			o.writeByte(i % 2);
			o.writeShort(100);
			o.writeInt(i);
		}
		byte[] items = { -1, 2, -1, -1, -1 };
		o.write(items);
		o.writeByte(1);
		o.write(new byte[] { 4, 3, 0, 2, 0 });
		o.writeByte(0);
		dispatch(BattleScreen.START, b.toByteArray());
	}

	private static void dispatch(int cmd, byte[] body) {
		// Calls Network's dispatch directly on the test thread, so the handler has run before the
		// next assertion.
		Network.getInstance().dispatch(new PacketWriter((byte) cmd, body));
	}

	private static byte[] bytes(int... shorts) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		for (int i = 0; i < shorts.length; i++) {
			o.writeShort(shorts[i]);
		}
		return b.toByteArray();
	}

	/** The payloads the client queued with the command byte. */
	private DataInputStream last(int cmd) {
		// Scans from the newest entry so the latest queued message with that command is read, and
		// null means none was queued.
		for (int i = sent.size() - 1; i >= 0; i--) {
			PacketWriter p = (PacketWriter) sent.elementAt(i);
			if (p.opcode == (byte) cmd) {
				return new DataInputStream(new java.io.ByteArrayInputStream(p.getBytes()));
			}
		}
		return null;
	}

	private int count(int cmd) {
		int n = 0;
		for (int i = 0; i < sent.size(); i++) {
			// Both sides compare as bytes, so a command over 127 still matches: 200 becomes -56 on
			// each side.
			n += ((PacketWriter) sent.elementAt(i)).opcode == (byte) cmd ? 1 : 0;
		}
		return n;
	}

	private static void ticks(int n) {
		for (int i = 0; i < n; i++) {
			BattleScreen.instance.update();
		}
	}

	/** The image of map parts arrives: a 200 x 40 opaque block. */
	private static void partImage(int image) throws IOException {
		partImage(image, 40);
	}

	/** The image of map parts arrives: a 200 x height opaque block. */
	private static void partImage(int image, int height) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A fresh TYPE_INT_RGB image is all black with no alpha channel, so every pixel of the
		// part is opaque.
		ImageIO.write(new BufferedImage(200, height, BufferedImage.TYPE_INT_RGB), "png", png);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		// A leading byte 2, the image id as a long matching the byte map() wrote for the parts,
		// then the PNG length and its bytes.
		o.writeByte(2);
		o.writeLong(image);
		o.writeInt(png.size());
		o.write(png.toByteArray());
		dispatch(BattleScreen.RESOURCE, b.toByteArray());
	}

	@Test
	public void startBuildsPlayersAndMapAndAsksEachImageOnce() throws Exception {
		sent.removeAllElements();
		start(0, 2, map(9));
		assertSame(BattleScreen.instance, Screens.current);
		assertFalse(Board.actors[0] instanceof AiActor);
		assertTrue(Board.actors[1] instanceof AiActor);
		assertEquals("p1", Board.actors[1].name);
		assertEquals(0, GameScreen.localIndex);
		assertNotNull(Board.actors[0].controller);
		assertNull(Board.actors[1].controller);
		assertEquals(2, Actor.actors.size());
		assertEquals(480, World.map.width);
		// Both parts use image 9, yet only a single 87 request goes out.
		assertEquals(1, count(87));
		assertFalse(World.map.ready);
		partImage(9);
		assertTrue(World.map.ready);
		assertEquals(1, count(88));
		// (250, 110) lies in the second part, which spans x 200 to 399 and y 100 to 139.
		assertTrue(World.map.isSolid(250, 110));
	}

	@Test
	public void modeSevenSeatsTheStartsSeatCount() throws Exception {
		start(7, 10, bytes(480, 320, 0));
		assertNotNull(Board.actors[9]);
		start(0, 10, bytes(480, 320, 0));
		assertNull(Board.actors[9]);
		assertNotNull(Board.actors[7]);
	}

	@Test
	public void moveSentAndServerMovesApplied() throws Exception {
		dispatch(BattleScreen.TURN, new byte[] { 0 });
		assertEquals(1, count(86));
		Unit local = Board.actors[0];
		int x = local.x;
		Input.held[6] = true;
		// Eight held ticks and one released tick must report a move (82) to x + 16.
		ticks(8);
		Input.held[6] = false;
		ticks(1);
		DataInputStream move = last(82);
		assertEquals(x + 16, move.readShort());
		// The last four bytes read as the shorts 50 and 90, and the local unit's savedX takes 50.
		dispatch(BattleScreen.MOVE, new byte[] { 2, 0, 0, 50, 0, 90 });
		assertEquals(50, local.savedX);
		// Bytes 0 and (byte) 140 read back as the short 140, because readShort masks the low byte
		// to 0..255; seat 1 starts at x 120, so it walks 20 pixels.
		dispatch(BattleScreen.MOVE, new byte[] { 0, 1, 0, (byte) 140, 0, 100 });
		assertTrue(Board.actors[1].moving);
		ticks(30);
		assertEquals(140, Board.actors[1].x);
		assertFalse(Board.actors[1].moving);
		// a new turn snaps the local unit back to the position the server has
		local.x = 77;
		dispatch(BattleScreen.TURN, new byte[] { 0 });
		assertEquals(50, local.x);
	}

	@Test
	public void shotFlightImpactChangesTheMapAndTheTurnWaits() throws Exception {
		partImage(1);
		dispatch(BattleScreen.TURN, new byte[] { 0 });
		Input.keys[5] = true;
		ticks(1);
		assertNotNull(last(83));
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		// The shot: two leading bytes, a point count of 3, the points (240, 60), (245, 90) and
		// (250, 110), then a trailing block with the text +10.
		o.writeByte(0);
		o.writeByte(1);
		o.writeShort(3);
		o.write(bytes(240, 60, 245, 90, 250, 110));
		o.writeByte(1);
		o.writeByte(0);
		o.writeLong(0);
		o.writeUTF("+10");
		dispatch(BattleScreen.SHOT, b.toByteArray());
		assertEquals(2, Renderer.mode);
		// A turn change that arrives while the shot is still queued must wait, so Board.current
		// stays 0.
		dispatch(BattleScreen.TURN, new byte[] { 1 });
		assertEquals(0, Board.current);
		ticks(3);
		assertEquals(1, World.shots.size());
		// The shot is still in the list after three ticks and is gone after the fourth, when it
		// hits.
		ticks(1);
		assertEquals(0, World.shots.size());
		assertEquals(2, Renderer.shakeType);
		assertFalse(World.map.isSolid(250, 110));
		assertTrue(World.map.isSolid(210, 135));
		assertTrue(((Cell) World.items.elementAt(0)).dead);
		ticks(1);
		// Only the tick after the impact hands the turn to seat 1.
		assertEquals(1, Board.current);
	}

	@Test
	public void fallingShotLandsOnAThinPart() throws Exception {
		// the parts are 4 high (y 100 to 103); a shot falling from y 0 steps from 91 to 105
		partImage(1, 4);
		assertTrue(World.map.isSolid(240, 102));
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		o.writeByte(0);
		o.writeByte(1);
		o.writeShort(1);
		o.write(bytes(240, 0));
		o.writeByte(0);
		dispatch(BattleScreen.SHOT, b.toByteArray());
		ticks(1);
		assertEquals(1, World.shots.size());
		for (int i = 0; i < 400 && World.shots.size() > 0; i++) {
			ticks(1);
		}
		// the impact cut the thin part where the shot came down on it
		assertFalse(World.map.isSolid(240, 102));
	}

	@Test
	public void cameraFollowsTheTurn() {
		// Bytes 1 and 44 form the short 300 (1 * 256 + 44), which moves seat 1 there before its
		// turn.
		dispatch(BattleScreen.MOVE, new byte[] { 1, 1, 1, 44, 0, 100 });
		Renderer.x = 0;
		dispatch(BattleScreen.TURN, new byte[] { 1 });
		assertEquals(1, Renderer.mode);
		// Eighty frames give the camera time to settle; on a 240-wide screen the expected x is
		// min(240, 220) = 220.
		ticks(80);
		// the unit (x 300) faces right: the view looks 40 pixels ahead of it, within the level
		assertEquals(Math.min(480 - Config.screenWidth, 340 - Config.screenWidth / 2), Renderer.x);
	}

	@Test
	public void paintLeavesTheTranslationAsItFoundIt() {
		Renderer.x = 40;
		Renderer.y = 20;
		Graphics g = Image.createImage(240, 320).getGraphics();
		BattleScreen.instance.paint(g);
		// The renderer shifts by the camera offset (40, 20) while painting, and the translation
		// must be back at zero when paint returns.
		assertEquals(0, g.getTranslateX());
		assertEquals(0, g.getTranslateY());
	}

	@Test
	public void bannerAddedOnceAndRemovedWhenScrolledBy() {
		Banner banner = new Banner();
		banner.addMessage("a");
		banner.attach();
		new Banner().attach();
		int banners = 0;
		for (int i = 0; i < Screens.overlays.size(); i++) {
			banners += Screens.overlays.elementAt(i) instanceof Banner ? 1 : 0;
		}
		assertEquals(1, banners);
		for (int i = 0; i < 500 && Screens.overlays.contains(banner); i++) {
			banner.update();
		}
		assertFalse(Screens.overlays.contains(banner));
	}

	@Test
	public void itemUseSentAndEmptySlotRefused() throws Exception {
		dispatch(BattleScreen.TURN, new byte[] { 0 });
		BattleScreen screen = BattleScreen.instance;
		// Before '#' is pressed, the use sends no 84 and opens nothing.
		screen.useItem();
		assertEquals(0, count(84));
		assertFalse(BattleScreen.abilityOpen);
		screen.keyPressed('#');
		screen.useItem();
		assertEquals(1, count(84));
		assertTrue(BattleScreen.abilityOpen);
		screen.useItem();
		assertFalse(BattleScreen.abilityOpen);
		assertEquals(4, screen.items[1]);
		// The screen and the local actor share one items array, so the use shows on both.
		assertSame(screen.items, Board.actors[0].items);
	}

	@Test
	public void rewardLinesBuiltAndShown() throws Exception {
		assertEquals(Texts.entryPrefix() + "10XP.", new LogEntry((byte) 2, (byte) 0, 10).text);
		assertEquals(Texts.entryPrefix() + "2 item " + TileRenderer.NAMES[3] + ".", new LogEntry((byte) 0, (byte) 3, 2).text);
		assertNull(new LogEntry((byte) 9, (byte) 0, 1).text);
		dispatch(BattleScreen.REWARD, new byte[] { 1, 1, 0, 0, 0, 0, 5 });
		assertTrue(Screens.overlays.lastElement() instanceof Banner);
	}
}
