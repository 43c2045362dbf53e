package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Core: the MIDlet starts in MicroEmulator (no window) with Config as its canvas; the soft keys,
 * the dialogs and the popup menu run through Config's own key and pointer handlers.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoreTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		GameHarness.startEmulator(1200, new GameHarness.Check() {
			public boolean done() {
				return TerrainMidlet.instance != null && Screens.current != null
						&& Display.getDisplay(TerrainMidlet.instance).getCurrent() != null;
			}
		});
	}

	/** Gives the other tests the running tick loop and the first screen back. */
	@AfterClass
	public static void restartLoop() {
		// Gives back the screen and the loop that probe() took over.
		Screens.show(first);
		Config.shared = TerrainMidlet.config;
		TerrainMidlet.config.start();
	}

	private static BaseScreen first;

	/** A screen that records what reaches it. */
	static final class Probe extends BaseScreen {
		int lastKey;
		int paints;

		public void keyPressed(int key) {
			lastKey = key;
		}

		public void paint(Graphics g) {
			paints++;
			super.paint(g);
		}
	}

	/** An action that counts its runs and keeps the input dialog's text at that moment. */
	static final class Count implements Action {
		int runs;
		String text;

		public void run() {
			runs++;
			text = InputDialog.instance.textField.getText();
		}
	}

	/**
	 * Every test starts from a fresh Probe as the current screen.
	 */
	private static Probe probe() {
		// Stop the tick loop so the tests drive the screens alone.
		Config.shared = null;
		// Only the first screen is kept, so restartLoop() returns to the MIDlet's screen, not to
		// an earlier probe.
		if (first == null) {
			first = Screens.current;
		}
		Probe p = new Probe();
		Screens.show(p);
		return p;
	}

	private static void key(int code) {
		// Press and release, as a real key would, so no held state carries over.
		TerrainMidlet.config.keyPressed(code);
		TerrainMidlet.config.keyReleased(code);
	}

	@Test
	public void a_midletStartsWithConfigPaintingTheFirstScreen() throws Exception {
		assertSame(TerrainMidlet.config, Display.getDisplay(TerrainMidlet.instance).getCurrent());
		assertTrue(Screens.current != null);
		final int frame = Config.frameCount;
		assertTrue("tick loop runs", GameHarness.waitFor(100, new GameHarness.Check() {
			public boolean done() {
				return Config.frameCount > frame;
			}
		}));
		Image image = Image.createImage(Config.screenWidth, Config.screenHeight);
		TerrainMidlet.config.paint(image.getGraphics());
		int[] rgb = new int[Config.screenWidth * Config.screenHeight];
		image.getRGB(rgb, 0, Config.screenWidth, 0, 0, Config.screenWidth, Config.screenHeight);
		boolean drawn = false;
		for (int i = 0; i < rgb.length && !drawn; i++) {
			drawn = (rgb[i] & 0xffffff) != 0;
		}
		assertTrue("first screen drew something", drawn);
	}

	@Test
	public void softKeysRunTheirActionsAndOtherKeysReachTheScreen() {
		Probe p = probe();
		Count left = new Count();
		p.leftKey = new NamedBinding("L", left);
		// -6 is the left soft key: it runs the action and does not reach the screen.
		key(-6);
		assertEquals(1, left.runs);
		assertEquals(0, p.lastKey);
		assertFalse("a screen polling the flag does not run it again", Input.keys[12]);
		// No right soft key: the key goes on to the screen, and the numpad flag is set.
		key(-7);
		assertEquals(-7, p.lastKey);
		// -2 is down; it sets flag 8.
		key(-2);
		assertTrue(Input.keys[8]);
		// A tap on the label in the bottom bar runs the key too.
		TerrainMidlet.config.pointerPressed(1, Config.screenHeight - 2);
		assertEquals(2, left.runs);
		TerrainMidlet.config.pointerPressed(1, 1);
		assertEquals(2, left.runs);
	}

	@Test
	public void confirmRunsTheChosenActionAndReturnsToTheScreenBelow() {
		Probe p = probe();
		Count ok = new Count();
		Count cancel = new Count();
		Dialogs.confirm("?", ok, cancel);
		assertTrue(Screens.current instanceof Dialogs);
		p.paints = 0;
		Image image = Image.createImage(Config.screenWidth, Config.screenHeight);
		TerrainMidlet.config.paint(image.getGraphics());
		assertTrue("the screen below stays drawn", p.paints > 0);
		// -7 runs cancel and -6 runs ok; both return to the probe.
		key(-7);
		assertSame(p, Screens.current);
		assertEquals(0, ok.runs);
		assertEquals(1, cancel.runs);
		Dialogs.confirm("?", ok, cancel);
		key(-6);
		assertSame(p, Screens.current);
		assertEquals(1, ok.runs);
		// Keys reach the screen again, not the closed dialog.
		key(-1);
		assertEquals(-1, p.lastKey);
	}

	@Test
	public void closeShutsOnlyADialog() {
		Probe p = probe();
		Dialogs.showMessage("m");
		Dialogs.close();
		assertSame(p, Screens.current);
		// A second close with no dialog must leave the probe showing.
		Dialogs.close();
		assertSame(p, Screens.current);
	}

	@Test
	public void inputDialogHandsTheTypedTextToOk() {
		Probe p = probe();
		Count ok = new Count();
		Count cancel = new Count();
		InputDialog.instance.show("n", ok, cancel, 1);
		assertSame(InputDialog.instance, Screens.current);
		key('4');
		key('2');
		// -8 deletes the last character: "42" becomes "4", then '7' gives "47".
		key(-8);
		key('7');
		assertEquals(0, p.lastKey);
		key(-6);
		assertSame(p, Screens.current);
		assertEquals("47", ok.text);
		assertEquals(0, cancel.runs);
		// Shown again, the field starts empty and back runs the cancel action.
		InputDialog.instance.show("n", ok, cancel, 1);
		assertEquals("", InputDialog.instance.textField.getText());
		key(-7);
		assertEquals(1, cancel.runs);
		assertSame(p, Screens.current);
	}

	@Test
	public void popupMenuRunsTheChosenEntry() {
		Probe p = probe();
		Count first = new Count();
		Count second = new Count();
		Vector entries = new Vector();
		entries.addElement(new NamedBinding("a", first));
		entries.addElement(new NamedBinding("b", second));
		Screens.show(entries, 0);
		// Down moves to "b", and fire runs it.
		key(-2);
		key(-5);
		assertSame(p, Screens.current);
		assertEquals(0, first.runs);
		assertEquals(1, second.runs);
		assertFalse("the fire press does not reach the screen below", Input.keys[5]);
		// Up from the first entry wraps to the last; back closes without running anything.
		Screens.show(entries, 0);
		// Up from the first entry wraps to "b".
		key(-1);
		key(-5);
		assertEquals(2, second.runs);
		Screens.show(entries, 0);
		key(-7);
		assertSame(p, Screens.current);
		assertEquals(0, first.runs);
		assertEquals(2, second.runs);
	}
}
