package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static game.GameHarness.await;
import static game.GameHarness.shown;
import static game.GameHarness.startEmulator;
import static game.GameHarness.startStandIn;
import static game.GameHarness.stopStandIn;
import static game.GameHarness.useServer;

import game.GameHarness.Check;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lobby: game list and modes, room, chat, list screens, achievements and missions, the new-version
 * notice, through the client's own classes against the stand-in (stubs/area_lobby.py).
 */
public class LobbyTest {
	/** Starts MicroEmulator once and the stand-in on a free port; the client connects to it. */
	static void startServer() throws Exception {
		// The emulator comes first, so host and port are set only after the MIDlet's start-up
		// fetch has ended.
		startEmulator();
		useServer(startStandIn(0));
		TerrainMidlet.gameState = new GameState();
		TerrainMidlet.gameState.label = "test";
	}

	/** Opens the game list and the room of game `index` (0 a battle game, 3 the dice game). */
	static HomeScreen openRoom(final int index) throws Exception {
		new GameList().run();
		await(new Check() {
			public boolean done() {
				return GameList.instance.items.size() == 4;
			}
		});
		// The selection is set directly and the center key's action is run, with no key events.
		GameList.instance.selectedIndex = index;
		GameList.instance.centerKey.action.run();
		await(new Check() {
			public boolean done() {
				// One slot: only the test's own seat, which is why mySeat is 0 below.
				return HomeScreen.instance.slots.size() == 1;
			}
		});
		return HomeScreen.instance;
	}

	@BeforeClass
	public static void start() throws Exception {
		startServer();
	}

	@AfterClass
	public static void stop() {
		stopStandIn();
	}

	@Test
	public void gameListOpensARoomAndTheModesAreSet() throws Exception {
		HomeScreen room = openRoom(0);
		assertEquals("Dau don", ((GameData) GameList.instance.items.elementAt(0)).title);
		assertTrue(GameList.changed);
		assertSame(room, Screens.current);
		assertEquals(0, room.mySeat);
		// Game.mode is static and keeps its value for later tests in the same JVM.
		new SceneSixCommand().run();
		assertEquals(6, Game.mode);
		new ModeFourUpdater().run();
		assertEquals(4, Game.mode);
		new ReturnToMenuCommand().run();
		assertSame(GameList.instance, Screens.current);
	}

	@Test
	public void readyKeyTogglesAndASlotNotReadyShowsItsLabel() throws Exception {
		final HomeScreen room = openRoom(0);
		Slot me = (Slot) room.slots.elementAt(0);
		// A slot that is not ready shows its label in a message box, which is closed before the
		// ready key is used.
		new SlotTask(me).run();
		assertEquals(me.label, shown());
		Dialogs.close();
		// The key's label switches at once, while the slot's ready flag follows the server's
		// reply, hence the wait.
		room.centerKey.action.run();
		assertEquals("H\u1ee7y S\u1eb5n s\u00e0ng", room.centerKey.label);
		await(new Check() {
			public boolean done() {
				return ((Slot) room.slots.elementAt(0)).ready;
			}
		});
		room.centerKey.action.run();
		assertEquals("S\u1eb5n s\u00e0ng", room.centerKey.label);
		await(new Check() {
			public boolean done() {
				return !((Slot) room.slots.elementAt(0)).ready;
			}
		});
	}

	@Test
	public void chatSendsALineAndABlankLineIsNotSent() throws Exception {
		HomeScreen room = openRoom(1);
		// A line of spaces only is neither logged nor cleared; a sent line clears the field and is
		// logged as "<owner label>: xin chao".
		InputDialog.instance.textField.setText("   ");
		new SubmitAction(room).run();
		assertEquals(0, room.log.size());
		assertEquals("   ", InputDialog.instance.textField.getText());
		InputDialog.instance.textField.setText("xin chao");
		new SubmitAction(room).run();
		assertEquals("", InputDialog.instance.textField.getText());
		assertEquals(Texts.ownerLabel() + ": xin chao", room.log.elementAt(0));
	}

	@Test
	public void listScreensAreFilledFromTheServer() throws Exception {
		final SlotPanel list = SlotPanel.instance;
		list.run();
		await(new Check() {
			public boolean done() {
				return list.items.size() > 0 && "Danh sach 0".equals(list.title);
			}
		});
		// The key flag is set and update() is called by hand; key 2 leaves the selection on the
		// last row.
		Input.keys[2] = true;
		list.update();
		assertEquals(list.items.size() - 1, list.selectedIndex);
		// Key 6 moves to the next tab; mode counts the tabs 0, 1, 2.
		Input.keys[6] = true;
		list.update();
		await(new Check() {
			public boolean done() {
				return list.mode == 1;
			}
		});
		// tab 2's "Menu" key ticks the row and tells the server (108), whose list then has it ticked
		Input.keys[6] = true;
		list.update();
		await(new Check() {
			public boolean done() {
				return list.mode == 2 && list.leftKey != null;
			}
		});
		list.leftKey.action.run();
		// The old row object is kept: the reload counts as done when row 0 is a different, enabled
		// object.
		final Object ticked = list.items.elementAt(0);
		GameController.getInstance().requestList(2);
		await(new Check() {
			public boolean done() {
				return list.items.elementAt(0) != ticked && ((Slot) list.items.elementAt(0)).enabled;
			}
		});
		final RankingScreen ranking = RankingScreen.instance;
		ranking.run();
		await(new Check() {
			public boolean done() {
				return "XEP HANG 1".equals(ranking.pageTitles[1]);
			}
		});
	}

	@Test
	public void achievementsMissionsAndTheNoticeShowTheServersData() throws Exception {
		new AchievementAction(AchievementScreen.instance).run();
		assertSame(AchievementScreen.instance, Screens.current);
		await(new Check() {
			public boolean done() {
				return "Thang 0 tran".equals(AchievementScreen.instance.label);
			}
		});
		MissionScreen.instance.run();
		await(new Check() {
			public boolean done() {
				return MissionScreen.instance.items.size() == 2 && Screens.current == MissionScreen.instance;
			}
		});
		assertEquals(5, MissionScreen.instance.getItem(1).required);
		// after a page switch the back key returns to the page the missions were opened from
		Input.keys[6] = true;
		MissionScreen.instance.update();
		// opened again from its own Menu, the page keeps the screen it was opened over
		final Object first = MissionScreen.instance.items;
		MissionScreen.instance.run();
		await(new Check() {
			public boolean done() {
				return MissionScreen.instance.items != first;
			}
		});
		MissionScreen.instance.leftKey.action.run();
		assertSame(AchievementScreen.instance, Screens.current);
		// the notice (112) as the socket client hands it on, over the game list
		new GameList().run();
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		new java.io.DataOutputStream(bytes).writeUTF("Co phien ban moi");
		Network.getInstance().dispatch(new PacketWriter((byte) 112, bytes.toByteArray()));
		assertSame(UpdateNotice.instance, Screens.current);
		assertEquals("Co phien ban moi", UpdateNotice.noticeText);
		assertEquals("T\u1ea3i game", UpdateNotice.instance.rightKey.label);
		UpdateNotice.instance.leftKey.action.run();
		assertSame(GameList.instance, Screens.current);
	}
}
