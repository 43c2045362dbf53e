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
	public static final Vector end = new Vector();

	public static void show(BaseScreen screen) {
		previous = current;
		current = screen;
	}

	static void update() {
		BaseScreen screen = current;
		if (screen != null) {
			screen.update();
		}
		for (int i = end.size() - 1; i >= 0; i--) {
			if (i < end.size()) {
				((Drawable) end.elementAt(i)).update();
			}
		}
	}

	static void paint(Graphics g) {
		BaseScreen screen = current;
		if (screen != null) {
			screen.paint(g);
		}
		for (int i = 0; i < end.size(); i++) {
			((Drawable) end.elementAt(i)).paint(g);
		}
	}

	static void keyPressed(int key) {
		if (current != null) {
			current.keyPressed(key);
		}
	}

	static void keyReleased(int key) {
		if (current != null) {
			current.keyReleased(key);
		}
	}

	static void pointerPressed(int x, int y) {
		if (current != null) {
			current.pointerPressed(x, y);
		}
	}

	static void pointerDragged(int x, int y) {
		if (current != null) {
			current.pointerDragged(x, y);
		}
	}

	static void pointerReleased(int x, int y) {
		if (current != null) {
			current.pointerReleased(x, y);
		}
	}
}
