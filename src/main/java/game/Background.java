package game;

import javax.microedition.lcdui.Graphics;

/**
 * Other name under which callers draw the screen background (Backdrop.paint).
 */
final class Background {
	static void draw(Graphics g) {
		Backdrop.paint(g);
	}
}
