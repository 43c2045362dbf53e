package game;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen that Config drives: Screens.current receives the ticks, the paint and the
 * input; the three soft keys run their actions.
 */
class BaseScreen {
	public NamedBinding leftKey;
	public NamedBinding centerKey;
	public NamedBinding rightKey;

	public void update() {
	}

	public void paint(Graphics g) {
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
}
