package game;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen that Config drives: Screens.current receives the ticks, the paint and the
 * input; the three soft keys run their actions. paint() draws the soft-key labels in the bottom
 * bar, so a screen calls super.paint(g) after its own drawing.
 */
class BaseScreen {
	/** Height of the title bar at the top and of the soft-key bar at the bottom. */
	public static int headerHeight = 20;
	public static final int barHeight = 20;
	public static int contentTop = 20;
	public static int margin = 5;

	public NamedBinding leftKey;
	public NamedBinding centerKey;
	public NamedBinding rightKey;

	/** Makes this screen the current one. */
	public void show() {
		Screens.show(this);
	}

	/** Called by Screens.show when this screen becomes current; runs onShow(). */
	public void onEnter() {
		onShow();
	}

	/** Sets the screen up each time it is shown. */
	public void onShow() {
	}

	/** Lays the screen out again (as when it is shown). */
	public void refresh() {
		onShow();
	}

	/** Starts the screen's input afresh: drops the keys pressed so far. */
	public void reset() {
		Input.clear();
	}

	/** Called by Screens.show when another screen replaces this one. */
	public void onHide() {
	}

	/** Reads the key and pointer state (Input) each tick, before update(). */
	public void handleInput() {
	}

	/** One tick of the screen: runs updateState(). */
	public void update() {
		updateState();
	}

	public void updateState() {
	}

	/** One frame of the screen, as update(). */
	public void tick() {
		update();
	}

	public void paint(Graphics g) {
		drawSoftKeys(g);
	}

	public void keyPressed(int key) {
	}

	public void keyReleased(int key) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}

	/** Clears the pressed-key flags, so that one press moves the selection only once. */
	public static void clearKeys() {
		Input.clear();
	}

	/** Draws a framed panel. */
	public static void drawPanel(int x, int y, int w, int h, Graphics g) {
		g.setColor(0x103050);
		g.fillRect(x, y, w, h);
		g.setColor(0x80a0c0);
		g.drawRect(x, y, w - 1, h - 1);
	}

	/** The soft key a raw key code (-6, -5, -7) names on this screen, or null. */
	public final NamedBinding softKey(int key) {
		return key == -6 ? leftKey : key == -5 ? centerKey : key == -7 ? rightKey : null;
	}

	/** The soft key whose label a tap at (x, y) hits, or null. */
	public final NamedBinding softKeyAt(int x, int y) {
		if (y < Config.screenHeight - barHeight) {
			return null;
		}
		int third = Config.screenWidth / 3;
		return x < third ? leftKey : x >= Config.screenWidth - third ? rightKey : centerKey;
	}

	/** Draws the labels of the three soft keys in the bottom bar. */
	public final void drawSoftKeys(Graphics g) {
		if (leftKey == null && centerKey == null && rightKey == null) {
			return;
		}
		int y = Config.screenHeight - barHeight;
		g.setColor(0x202020);
		g.fillRect(0, y, Config.screenWidth, barHeight);
		y += (barHeight - Fonts.normal.lineHeight()) / 2;
		if (leftKey != null) {
			Fonts.normal.drawString(g, leftKey.label, 3, y, 0);
		}
		if (centerKey != null) {
			Fonts.normal.drawString(g, centerKey.label, Config.centerX, y, 2);
		}
		if (rightKey != null) {
			Fonts.normal.drawString(g, rightKey.label, Config.screenWidth - 3, y, 1);
		}
	}

	/** Opens the input dialog over this screen (text, OK action, back action, field mode). */
	public void show(String text, Action ok, Action cancel, int mode) {
		InputDialog.instance.show(text, ok, cancel, mode);
	}
}
