package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the current screen and the overlay list (Drawable.register adds to it), and passes the
 * main canvas's ticks, paint and input on to them.
 */
public final class Screens {
	public static BaseScreen current;
	public static BaseScreen previous;
	public static final Vector overlays = new Vector();
	/** The title of the current page (FrameCommand sets it, GameBase's title bar shows it). */
	public static String title = "";
	/** The last pointer press ran a soft key. */
	private static boolean softPress;

	public static void show(BaseScreen screen) {
		// Showing the current screen again does nothing, so onHide and onEnter are not repeated.
		if (screen == current) {
			return;
		}
		if (current != null) {
			current.onHide();
		}
		// previous is set before the switch, so previousScreen() returns the screen just left.
		previous = current;
		current = screen;
		// Input is cleared between onHide and onEnter, so a held key does not carry into the new
		// screen.
		Input.clear();
		// Null is allowed, and then no screen gets updates or paint.
		if (screen != null) {
			screen.onEnter();
		}
	}

	public static void setTitle(String text) {
		title = text;
	}

	/** Opens the popup menu of entries (NamedBinding) over the current screen. */
	public static void show(Vector entries, int selected) {
		MenuMeasurer.popup.show(entries, selected);
	}

	/** Runs the soft key that a key code or a tap names on the current screen; true if one ran. */
	static boolean runSoftKey(NamedBinding key) {
		if (key == null || key.action == null) {
			return false;
		}
		// Input is cleared before the action runs, so the key that ran it is not seen again.
		Input.clear();
		key.action.run();
		return true;
	}

	static void update() {
		BaseScreen screen = current;
		if (screen != null) {
			screen.handleInput();
			screen.update();
		}
		// Iterates backwards with a size check, since an overlay's update may remove overlays.
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (i < overlays.size()) {
				((Drawable) overlays.elementAt(i)).update();
			}
		}
		Input.endTick();
	}

	static void paint(Graphics g) {
		BaseScreen screen = current;
		if (screen != null) {
			screen.paint(g);
		}
		// The overlays draw in map coordinates.
		Renderer.apply(g);
		for (int i = 0; i < overlays.size(); i++) {
			((Drawable) overlays.elementAt(i)).paint(g);
		}
	}

	static void keyPressed(int key) {
		Input.keyPressed(key);
		// The dice table takes fire (key 5) in its own code before its centre soft key, and runs that
		// key for a fire it leaves unused; the item grid takes fire only to end its quantity mode.
		boolean ownFire = key == -5 && (current instanceof BauCuaCanvas
				|| current instanceof ItemGridScreen && ((ItemGridScreen) current).running);
		// A soft key runs unless the screen takes fire itself. The screen gets the key only when
		// no soft key ran.
		if (current != null && (ownFire || !runSoftKey(current.softKey(key)))) {
			current.keyPressed(key);
		}
	}

	static void keyReleased(int key) {
		Input.keyReleased(key);
		if (current != null) {
			current.keyReleased(key);
		}
	}

	static void pointerPressed(int x, int y) {
		Input.pointerPressed(x, y);
		// Remembered so that the drag and release of this press go to no screen.
		softPress = current != null && runSoftKey(current.softKeyAt(x, y));
		if (current != null && !softPress) {
			current.pointerPressed(x, y);
		}
	}

	static void pointerDragged(int x, int y) {
		if (softPress) {
			return;
		}
		Input.pointerDragged(x, y);
		if (current != null) {
			current.pointerDragged(x, y);
		}
	}

	static void pointerReleased(int x, int y) {
		// A press that ran a soft key is not also a tap on the screen.
		if (softPress) {
			softPress = false;
			// pointerDown is cleared by hand here, since Input.pointerReleased is skipped.
			Input.pointerDown = false;
			return;
		}
		Input.pointerReleased(x, y);
		if (current != null) {
			current.pointerReleased(x, y);
		}
	}

	/** Closes the message box or dialog that is open, before the platform takes over (links). */
	public static void resetStatus() {
		Dialogs.close();
	}

	/** Drops the remembered previous screen and the overlays (ScreenController, ScreenResetTask). */
	public static void reset() {
		previous = null;
		overlays.removeAllElements();
	}

	/** The screen that a finished menu step returns to (the previous one); Screens.show shows it. */
	public static BaseScreen previousScreen() {
		return previous;
	}

	/** The game list (the lobby, GameList.instance), its games asked for (MenuStartAction). */
	public static BaseScreen createGameScreen() {
		// The games are requested before the list is returned, so the list may show before they
		// arrive.
		GameController.getInstance().requestGames();
		return GameList.instance;
	}
}
