package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static game.GameHarness.await;
import static game.GameHarness.running;
import static game.GameHarness.shown;
import static game.GameHarness.startEmulator;
import static game.GameHarness.startStandIn;
import static game.GameHarness.stopStandIn;
import static game.GameHarness.type;
import static game.GameHarness.useServer;

import game.GameHarness.Check;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Character: equipment, item grid with quantity, stat points, change of password, name entry and
 * the avatar, run through the program's own entries and screens against stubs/game_server.py.
 */
public class CharacterTest {

	@BeforeClass
	public static void start() throws Exception {
		startEmulator();
		useServer(startStandIn(0, "--user", "tester:secret"));
		// The login goes out only after the client reports started.
		GameController.getInstance().connect();
		await(new Check() {
			public boolean done() {
				return GameController.getInstance().client.started;
			}
		});
		PacketWriter login = new PacketWriter((byte) 1);
		login.getOutput().writeUTF("tester");
		login.getOutput().writeUTF("secret");
		GameController.getInstance().send(login);
	}

	@AfterClass
	public static void stop() {
		stopStandIn();
	}

	/** The text of the message box on screen. */
	private static String message() throws Exception {
		// The box is closed after its text is read, so the test goes on from the screen beneath
		// it.
		assertTrue(Screens.current instanceof Dialogs);
		String text = shown();
		Dialogs.close();
		return text;
	}

	private static Object open(int entry, final Class screen) throws InterruptedException {
		// Icon 8, the last icon after a bag, is removed first so iconsArrived turns true only once
		// this request's icons are in.
		EquipmentData.icons.remove(new Long(8));
		final Object old = Screens.current;
		new CharacterEntry(entry).run();
		await(new Check() {
			public boolean done() {
				return Screens.current != old && screen.isInstance(Screens.current) && iconsArrived();
			}
		});
		return Screens.current;
	}

	/** Whether the icons that follow a bag have all been read: the last one (item 8) was removed before the request. */
	private static boolean iconsArrived() {
		// No thread may still be inside Network.dispatch, so the message that brought icon 8 has
		// been fully handled.
		return EquipmentData.icons.containsKey(new Long(8)) && !running("game.Network.dispatch");
	}

	private static int indexOf(java.util.Vector v, int id) {
		for (int i = 0; i < v.size(); i++) {
			if (((Item) v.elementAt(i)).id == id) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void equipmentChecksLevelAndExpiryAndSendsTheChange() throws Exception {
		final EquipmentScreen eq = (EquipmentScreen) open(0, EquipmentScreen.class);
		assertEquals(1, TerrainMidlet.gameState.primaryGrid.tiles[0].itemId);
		assertEquals(7, eq.items.size());
		// Confirming item 8 marks it active, while worn slot 4 stays empty.
		eq.selectedTile = indexOf(eq.items, 8);
		eq.centerKey.action.run();
		assertTrue(((Item) eq.items.elementAt(eq.selectedTile)).active);
		assertEquals(null, TerrainMidlet.gameState.primaryGrid.tiles[4]);
		eq.selectedTile = indexOf(eq.items, 4);
		eq.centerKey.action.run();
		// Item 4 is refused with a message naming 99, and item 5 with the expiry text the test
		// checks for.
		assertTrue(message().indexOf("99") >= 0);
		eq.selectedTile = indexOf(eq.items, 5);
		eq.centerKey.action.run();
		assertTrue(message().indexOf("h\u1ebft h\u1ea1n") >= 0);
		eq.selectedTile = indexOf(eq.items, 3);
		// refreshLayout fills baseDiffs for the selection, and item 3 shows a difference of 6
		// before it is worn.
		eq.refreshLayout();
		assertEquals(6, TerrainMidlet.gameState.baseDiffs[3]);
		eq.centerKey.action.run();
		assertEquals(3, TerrainMidlet.gameState.primaryGrid.tiles[2].itemId);
		assertEquals(216, eq.results[3]);
		// The right key opens a confirmation whose left key sends the change, and the test then
		// waits for the server's grid with item 3 in tile 2.
		eq.rightKey.action.run();
		((Dialogs) Screens.current).leftKey.action.run();
		final GlassGrid before = TerrainMidlet.gameState.primaryGrid;
		await(new Check() {
			public boolean done() {
				GameState s = TerrainMidlet.gameState;
				return s.primaryGrid != before && s.primaryGrid.tiles[2] != null && s.primaryGrid.tiles[2].itemId == 3;
			}
		});
	}

	@Test
	public void equipmentRebuildsAsBagAndIconsArriveWithoutCountingBonusesTwice() throws Exception {
		final EquipmentScreen eq = (EquipmentScreen) open(0, EquipmentScreen.class);
		// Nulling visibleItems lets the wait tell when the rebuild after GameState.refresh has
		// happened.
		eq.data.visibleItems = null;
		EquipmentData.icons.remove(new Long(8));
		GameState.refresh();
		await(new Check() {
			public boolean done() {
				// the icons that follow the bag rebuild again
				return eq.data.visibleItems != null && iconsArrived();
			}
		});
		GameState s = TerrainMidlet.gameState;
		for (int m = 2; m < 5; m++) {
			long base = s.initialValues[m], mod = 0;
			for (int i = 0; i < 5; i++) {
				if (s.primaryGrid.tiles[i] != null) {
					base += s.primaryGrid.tiles[i].baseStats[m];
					mod += s.primaryGrid.tiles[i].bonusStats[m];
				}
			}
			// The expected value is base * 10 plus that times mod percent, with long division
			// truncating: base 12 and mod 25 give 120 + 3000 / 100 = 150.
			assertEquals(base * 10 + base * 10 * mod / 100, eq.results[m]);
		}
		new ItemScanTask(eq).run();
	}

	/** The colour of the pixel at the centre of worn box `slot` as the equipment screen paints it. */
	private static int box(EquipmentScreen eq, int slot) {
		Image img = Image.createImage(Config.screenWidth, Config.screenHeight);
		eq.paint(img.getGraphics());
		int[] rgb = new int[1];
		// Samples the pixel at the cell centre shifted by the screen's translateX, and drops the
		// alpha byte.
		img.getRGB(rgb, 0, 1, eq.cellX[slot] + eq.translateX, eq.cellY[slot], 1, 1);
		return rgb[0] & 0xffffff;
	}

	@Test
	public void newBagKeepsIconsAndFillsWornBoxes() throws Exception {
		final EquipmentScreen eq = (EquipmentScreen) open(0, EquipmentScreen.class);
		eq.selectedTile = indexOf(eq.items, 6);
		eq.centerKey.action.run();
		final Object old = EquipmentScreen.inventory.elementAt(0);
		eq.selectedTile = indexOf(eq.items, 8);
		eq.centerKey.action.run(); // a category-1 item: the server sends the bag again
		await(new Check() {
			public boolean done() {
				// The bag has been rebuilt once the old first element is no longer in the
				// inventory and dispatch has finished.
				return !EquipmentScreen.inventory.contains(old) && !running("game.Network.dispatch");
			}
		});
		assertTrue(((Item) EquipmentScreen.inventory.elementAt(indexOf(EquipmentScreen.inventory, 7))).image != null);
		assertEquals(0x4682C8, box(eq, 0));
		assertEquals(0xA40CB0, box(eq, 2));
		new ItemScanTask(eq).execute();
	}

	@Test
	public void itemGridStepsQuantityAndSendsMarkedItems() throws Exception {
		final ItemGridScreen grid = (ItemGridScreen) open(1, ItemGridScreen.class);
		grid.selected = indexOf(grid.items, 7);
		grid.binding.action.run();
		type("x");
		final Item potion = grid.currentItem();
		// After the binding and the typed text, the selected item's cooldown reads 30 and the grid
		// is in quantity mode.
		assertEquals(30, potion.cooldown);
		assertTrue(grid.running);
		// fire ends the quantity mode, then runs the centre key "Gửi"
		Screens.keyPressed(-5);
		assertTrue(!grid.running);
		grid.binding.action.run();
		type("3");
		// After typing 3, one right step gives 8 and one left step gives 3 again, so each step
		// moves the quantity by 5.
		Input.keys[6] = true;
		grid.update();
		assertEquals(8, potion.cooldown);
		Input.keys[4] = true;
		grid.update();
		assertEquals(3, potion.cooldown);
		grid.running = false;
		Screens.keyPressed(-5);
		assertEquals(Texts.sendItemsPrompt(), shown());
		((Dialogs) Screens.current).leftKey.action.run();
		// The server's reply is awaited until item 7's count reads 9.
		await(new Check() {
			public boolean done() {
				int i = indexOf(EquipmentScreen.inventory, 7);
				return i >= 0 && ((Item) EquipmentScreen.inventory.elementAt(i)).count == 9;
			}
		});
	}

	@Test
	public void statPointsTakeTypedNumberEmptyAsOneAndReset() throws Exception {
		open(0, EquipmentScreen.class);
		StatPoints atlas = TerrainMidlet.statPoints;
		long left = atlas.remaining;
		atlas.index = 2;
		// Empty input counts as one and 4 adds four, so five points leave remaining, while 500
		// changes nothing.
		new StatPointsPrompt(atlas).run();
		type("");
		new StatPointsPrompt(atlas).run();
		type("4");
		new StatPointsPrompt(atlas).run();
		type("500");
		assertEquals(left - 5, atlas.remaining);
		assertEquals(5, atlas.counts[2]);
		new StatPointsPrompt(atlas).run();
		type("-3");
		assertEquals(left - 5, atlas.remaining);
		assertEquals(5, atlas.counts[2]);
		new StatPointsPrompt(atlas).run();
		// The dialog's right key resets the stat and gives every spent point back.
		InputDialog.instance.rightKey.action.run();
		assertEquals(left, atlas.remaining);
		assertEquals(0, atlas.counts[2]);
	}

	@Test
	public void passwordMismatchThenChange() throws Exception {
		new CharacterEntry(2).run();
		type("secret");
		type("pass1");
		type("pass2");
		assertTrue(message().indexOf("kh\u00f4ng kh\u1edbp") >= 0);
		new CharacterEntry(2).run();
		type("secret");
		type("pass1");
		type("pass1");
		assertTrue(message().indexOf("th\u00e0nh c\u00f4ng") >= 0);
		// The password is now pass1, so giving secret as the old one should draw the server's
		// refusal; the local box is closed first and the test waits for the reply.
		new CharacterEntry(2).run();
		type("secret");
		type("pass3");
		type("pass3");
		Dialogs.close();
		await(new Check() {
			public boolean done() {
				return Screens.current instanceof Dialogs;
			}
		});
		assertTrue(message().indexOf("khong dung") >= 0);
	}

	@Test
	public void nameNeedsFourCharactersThenIsSent() throws Exception {
		open(0, EquipmentScreen.class);
		new CharacterEntry(3).run();
		// Three characters are refused with a message that mentions 4.
		type("abc");
		assertTrue(message().indexOf("4") >= 0);
		new CharacterEntry(3).run();
		final GlassGrid before = TerrainMidlet.gameState.primaryGrid;
		type("hero1");
		// Clearing the label makes the wait pass only once the server's reply sets it to hero1.
		TerrainMidlet.gameState.label = "";
		await(new Check() {
			public boolean done() {
				return TerrainMidlet.gameState.primaryGrid != before && "hero1".equals(TerrainMidlet.gameState.label);
			}
		});
	}

	@Test
	public void avatarDrawsBodyAndLevelFromThresholds() throws Exception {
		open(0, EquipmentScreen.class);
		GameState s = TerrainMidlet.gameState;
		assertEquals(5, s.level);
		Image img = Image.createImage(60, 60);
		Graphics g = img.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 60, 60);
		// Draws the avatar at (30, 50) over a black square, and the pixel ten above that point
		// must be grey 0x808080.
		s.primaryGrid.draw(g, 0, 4, 30, 50);
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, 30, 40, 1, 1);
		assertEquals(0x808080, rgb[0] & 0xffffff);
		assertEquals(1, s.primaryGrid.tiles[0].itemId);
	}
}
