package game;

import javax.microedition.lcdui.Graphics;

/**
 * Other name under which callers draw the panels: drawBox is
 * GameBase.drawPanel (titled panel), drawDialog is BaseScreen.drawPanel (plain box).
 */
final class Frames {
	static void drawBox(Graphics g, int y, int scale, int height, String title) {
		GameBase.drawPanel(g, y, scale, height, title);
	}

	static void drawDialog(int x, int y, int w, int h, Graphics g) {
		BaseScreen.drawPanel(x, y, w, h, g);
	}
}
