package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lobby: game list and modes, room, chat, list screens, achievements and missions, the new-version
 * notice, through the client's own classes against the stand-in (stubs/area_lobby.py).
 */
public class LobbyTest {
	static Process server;

	interface Check {
		boolean ok();
	}

	static void await(Check c) throws InterruptedException {
		for (int i = 0; i < 100 && !c.ok(); i++) {
			Thread.sleep(50);
		}
		assertTrue(c.ok());
	}

	/** Starts MicroEmulator once and the stand-in on a free port; the client connects to it. */
	static Process startServer() throws Exception {
		if (TerrainMidlet.instance == null) {
			Thread t = new Thread() {
				public void run() {
					org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "game.TerrainMidlet" });
				}
			};
			t.setDaemon(true);
			t.start();
		}
		for (int i = 0; i < 200 && (TerrainMidlet.instance == null || Screens.current == null); i++) {
			Thread.sleep(50);
		}
		ProcessBuilder pb = new ProcessBuilder("python3", "stubs/game_server.py", "--port", "0", "--http-port", "0");
		Process p = pb.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String ready = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		GameController.getInstance().connectionLost();
		GameController.getInstance().client = null;
		TerrainMidlet.host = "127.0.0.1";
		TerrainMidlet.code = Integer.parseInt(ready.split(" ")[1]);
		TerrainMidlet.gameState = new GameState();
		TerrainMidlet.gameState.label = "test";
		return p;
	}

	/** Opens the game list and the room of game `index` (0 a battle game, 3 the dice game). */
	static HomeScreen openRoom(final int index) throws Exception {
		new GameList().run();
		await(new Check() {
			public boolean ok() {
				return GameList.instance.items.size() == 4;
			}
		});
		GameList.instance.selectedIndex = index;
		GameList.instance.centerKey.action.run();
		await(new Check() {
			public boolean ok() {
				return HomeScreen.instance.slots.size() == 1;
			}
		});
		return HomeScreen.instance;
	}

	static String shown() throws Exception {
		if (!(Screens.current instanceof Dialogs)) {
			return null;
		}
		Field f = Dialogs.class.getDeclaredField("lines");
		f.setAccessible(true);
		String[] lines = (String[]) f.get(Screens.current);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			sb.append(i > 0 ? " " : "").append(lines[i]);
		}
		return sb.toString();
	}

	@BeforeClass
	public static void start() throws Exception {
		server = startServer();
	}

	@AfterClass
	public static void stop() {
		GameController.getInstance().connectionLost();
		server.destroy();
	}

	@Test
	public void gameListOpensARoomAndTheModesAreSet() throws Exception {
		HomeScreen room = openRoom(0);
		assertEquals("Dau don", ((GameData) GameList.instance.items.elementAt(0)).title);
		assertTrue(GameList.changed);
		assertSame(room, Screens.current);
		assertEquals(0, room.mySeat);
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
		new SlotTask(me).run();
		assertEquals(me.label, shown());
		Dialogs.close();
		room.centerKey.action.run();
		assertEquals("H\u1ee7y S\u1eb5n s\u00e0ng", room.centerKey.label);
		await(new Check() {
			public boolean ok() {
				return ((Slot) room.slots.elementAt(0)).ready;
			}
		});
		room.centerKey.action.run();
		assertEquals("S\u1eb5n s\u00e0ng", room.centerKey.label);
		await(new Check() {
			public boolean ok() {
				return !((Slot) room.slots.elementAt(0)).ready;
			}
		});
	}

	@Test
	public void chatSendsALineAndABlankLineIsNotSent() throws Exception {
		HomeScreen room = openRoom(1);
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
			public boolean ok() {
				return list.items.size() > 0 && "Danh sach 0".equals(list.title);
			}
		});
		Input.keys[2] = true;
		list.update();
		assertEquals(list.items.size() - 1, list.selectedIndex);
		Input.keys[6] = true;
		list.update();
		await(new Check() {
			public boolean ok() {
				return list.mode == 1;
			}
		});
		final RankingScreen ranking = RankingScreen.instance;
		ranking.run();
		await(new Check() {
			public boolean ok() {
				return "XEP HANG 1".equals(ranking.pageTitles[1]);
			}
		});
	}

	@Test
	public void achievementsMissionsAndTheNoticeShowTheServersData() throws Exception {
		new LoadingAction(LoadingScreen.instance).run();
		assertSame(LoadingScreen.instance, Screens.current);
		await(new Check() {
			public boolean ok() {
				return "Thang 0 tran".equals(LoadingScreen.instance.label);
			}
		});
		MenuScreen.instance.run();
		await(new Check() {
			public boolean ok() {
				return MenuScreen.instance.items.size() == 2 && Screens.current == MenuScreen.instance;
			}
		});
		assertEquals(5, MenuScreen.instance.getItem(1).required);
		// the notice (112) as the socket client hands it on
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		new java.io.DataOutputStream(bytes).writeUTF("Co phien ban moi");
		Network.getInstance().dispatch(new PacketWriter((byte) 112, bytes.toByteArray()));
		assertSame(UpdateNotice.instance, Screens.current);
		assertEquals("Co phien ban moi", UpdateNotice.loadingText);
		assertEquals("T\u1ea3i game", UpdateNotice.instance.rightKey.label);
	}
}
