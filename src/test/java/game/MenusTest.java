package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Menus and options: the title screen and the main menu, the in-match options menu, the options
 * kept in RMS, the sound level and the external links, each run through the keys as Config hands
 * them on (Screens.keyPressed), in the MIDlet started by MicroEmulator (no window).
 */
public class MenusTest {
	/** What the emulator was asked to open (Headless reports each platformRequest as a message). */
	static final Vector requests = new Vector();

	@BeforeClass
	public static void startMidlet() throws Exception {
		GameHarness.startEmulator(200, new GameHarness.Check() {
			public boolean done() {
				return TerrainMidlet.instance != null && Screen.current != null;
			}
		});
		// Requests pile up as "title text" and are never cleared, so request() finds a part
		// recorded by any earlier test.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				requests.addElement(title + " " + text);
			}
		});
	}

	@Before
	public void title() {
		// Any dialogs or popups left by an earlier test are dismissed and mode 0 is set, so each
		// test starts on the title list.
		while (Screens.current instanceof BaseCanvas) {
			((BaseCanvas) Screens.current).dismiss();
		}
		Game.mode = 0;
		Screen.current.back();
		Screen.current.show();
	}

	/**
	 * Press and release together, so no key stays held into the next call.
	 */
	private static void key(int code) {
		Screens.keyPressed(code);
		Screens.keyReleased(code);
	}

	private static String label(int i) {
		return ((NamedBinding) MenuMeasurer.popup.items.elementAt(i)).label;
	}

	private static String request(String part) throws InterruptedException {
		// Up to 40 x 50 ms = 2 s; returns the first recorded request containing the part, or null.
		for (int i = 0; i < 40; i++) {
			for (int j = 0; j < requests.size(); j++) {
				if (((String) requests.elementAt(j)).indexOf(part) >= 0) {
					return (String) requests.elementAt(j);
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void titleEntriesAndMainMenu() {
		Screen title = Screen.current;
		assertSame(title, Screens.current);
		// Help: two down, fire; its back key returns to the list
		key(-2);
		key(-2);
		key(-5);
		assertEquals(1, title.menu.mode);
		assertEquals(Texts.backLabel(), title.rightKey.label);
		key(-7);
		assertEquals(0, title.menu.mode);
		assertEquals(Texts.exitLabel(), title.rightKey.label);
		// Start leads to the log-in form
		key(-5);
		assertTrue(Screens.current instanceof NameForm);
		// after the log-in: the main menu pops up over the title screen, Sound and Quit on its root page
		MainMenu.open();
		assertSame(MenuMeasurer.popup, Screens.current);
		int n = MenuMeasurer.popup.items.size();
		assertEquals(Texts.startLabel(), label(0));
		assertEquals(Texts.optionsLabel(), label(1));
		assertEquals(Texts.soundLabel(), label(n - 2));
		assertEquals(Texts.quitLabel(), label(n - 1));
		key(-7);
		assertSame(title, Screens.current);
	}

	@Test
	public void togglesLabelsFollowTheirFlags() {
		// For rows 0 to 2: move down i rows, fire, and check that both the flag and its label's
		// prefix flip. Each run leaves every flag flipped.
		for (int i = 0; i < 3; i++) {
			new OptionsMenu().run();
			boolean before = flag(i);
			assertTrue(label(i).startsWith(before ? "T\u1eaeT" : "B\u1eacT"));
			for (int k = 0; k < i; k++) {
				key(-2);
			}
			key(-5);
			assertEquals(!before, flag(i));
			new OptionsMenu().run();
			assertTrue(label(i).startsWith(!before ? "T\u1eaeT" : "B\u1eacT"));
			key(-7);
		}
	}

	private static boolean flag(int i) {
		// The order must match the menu rows: 0 aim guide, 1 HP, 2 loudspeaker.
		return i == 0 ? FrameState.aimGuideOn : i == 1 ? FrameState.hpOn : FrameState.loudspeakerOn;
	}

	@Test
	public void frameCountsAndTheSecondEntryOfModes6And8() {
		new OptionsMenu().run();
		int plain = MenuMeasurer.popup.items.size();
		key(-7);
		Game.mode = 6;
		new OptionsMenu().run();
		// Mode 6 adds one entry, at index 4, which four presses down reach.
		assertEquals(plain + 1, MenuMeasurer.popup.items.size());
		assertEquals("C\u00c0I FRAME 2", label(4));
		key(-2);
		key(-2);
		key(-2);
		key(-2);
		key(-5);
		assertSame(InputDialog.instance, Screens.current);
		InputDialog.instance.textField.setText("3");
		key(-6);
		assertEquals(3, Settings.frameDigits);
		new FrameLimitSetter().run();
		assertEquals(String.valueOf(Settings.maxFrames), InputDialog.instance.textField.getText());
		InputDialog.instance.textField.setText("12");
		key(-6);
		assertEquals(12, Settings.maxFrames);
		// a text that is no number keeps the value
		new FrameLimitSetter().run();
		InputDialog.instance.textField.setText("abc");
		key(-6);
		assertEquals(12, Settings.maxFrames);
		assertSame(Screen.current, Screens.current);
	}

	@Test
	public void shotPowerDialogs() {
		// the options menu's "L\u1ef0C B\u1eaeN" entry (sixth) opens the dialog
		new OptionsMenu().run();
		assertEquals("L\u1ef0C B\u1eaeN", label(5));
		for (int k = 0; k < 5; k++) {
			key(-2);
		}
		key(-5);
		assertEquals(String.valueOf(FrameState.power), InputDialog.instance.textField.getText());
		InputDialog.instance.textField.setText("45");
		// Launcher.done is reset so that exactly one launch is counted after the power is set.
		Launcher.done = 0;
		key(-6);
		assertEquals(45, FrameState.power);
		assertEquals(1, Launcher.done);
		// modes 6 and 8 ask for the second power; a text that is no number gives 30
		Game.mode = 8;
		Launcher.done = 0;
		new PowerMenuInit().run();
		InputDialog.instance.textField.setText("50");
		key(-6);
		assertEquals(50, FrameState.power);
		// In mode 8 the first OK opens a second dialog for secondPower; there is still only one
		// launch after both dialogs.
		assertSame(InputDialog.instance, Screens.current);
		assertEquals(String.valueOf(FrameState.secondPower), InputDialog.instance.textField.getText());
		InputDialog.instance.textField.setText("x");
		key(-6);
		assertEquals(30, FrameState.secondPower);
		assertEquals(1, Launcher.done);
	}

	@Test
	public void optionsSurviveARestartAndResetGivesDefaults() {
		FrameState.hpOn = false;
		FrameState.power = 77;
		Settings.maxFrames = 9;
		// apply() stores the values; they are then overwritten in memory and must come back from
		// storage.
		Settings.apply();
		// a new start: the values in memory are gone, the stored ones come back
		FrameState.hpOn = true;
		FrameState.power = 0;
		Settings.maxFrames = 0;
		new LoadOptionsTask(Settings.instance).run();
		assertFalse(FrameState.hpOn);
		assertEquals(77, FrameState.power);
		assertEquals(9, Settings.maxFrames);
		// the options menu's second to last entry resets them
		new OptionsMenu().run();
		// Two presses up from the first row wrap around to the second-to-last entry.
		key(-1);
		key(-1);
		assertEquals("M\u1eb6C \u0110\u1ecaNH", label(MenuMeasurer.popup.items.size() - 2));
		key(-5);
		FrameState.hpOn = false;
		Settings.maxFrames = 0;
		new LoadOptionsTask(Settings.instance).run();
		assertTrue(FrameState.hpOn);
		assertEquals(30, FrameState.power);
		// The defaults: HP on, power 30, maxFrames -1 and soundLevel MAX_SOUND.
		assertEquals(-1, Settings.maxFrames);
		assertEquals(Settings.MAX_SOUND, Settings.soundLevel);
	}

	@Test
	public void soundLevelIsSetStoredAndBounded() {
		Screen title = Screen.current;
		title.optionsItem.action.run();
		assertEquals(2, title.menu.mode);
		Settings.soundLevel = 3;
		// -4 raises the level by one and stores it under "sound", e.g. 3 becomes 4.
		key(-4);
		assertEquals(4, Settings.soundLevel);
		assertEquals(4, GameUtil.loadByte("sound"));
		key(-4);
		key(-4);
		// Two more presses from 4 stop at MAX_SOUND, so this holds only while MAX_SOUND is between
		// 4 and 6; -3 at 0 stays at 0.
		assertEquals(Settings.MAX_SOUND, Settings.soundLevel);
		Settings.soundLevel = 0;
		key(-3);
		assertEquals(0, Settings.soundLevel);
		assertEquals(0, GameUtil.loadByte("sound"));
		key(-7);
		assertEquals(0, title.menu.mode);
	}

	@Test
	public void linksGoToThePlatform() throws Exception {
		// the server's link message (120): action 0 shows the confirmation form first
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		// Body of message 120: an action byte, then the link as UTF.
		out.writeByte(0);
		out.writeUTF("http://127.0.0.1/page");
		Network.getInstance().dispatch(new PacketWriter(PlatformLauncher.LINK, body.toByteArray()));
		assertTrue(Screens.current instanceof Dialogs);
		assertEquals(Texts.openLabel(), Screens.current.rightKey.label);
		// The right key, labelled with openLabel, confirms; only then is the request recorded and
		// the form closed.
		key(-7);
		assertTrue(request("http://127.0.0.1/page") != null);
		assertFalse(Screens.current instanceof Dialogs);
		// an empty number asks nothing: the first number asked for is the next one
		new Dialer(new PhoneNumber("")).run();
		new Dialer(new PhoneNumber("0123")).run();
		assertTrue(request("tel:").indexOf("tel:0123") >= 0);
	}
}
