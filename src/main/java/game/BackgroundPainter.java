package game;

import javax.microedition.lcdui.Graphics;

/**
 * Other name under which callers draw the current background (Backdrop).
 */
final class BackgroundPainter {
	static void paint(Graphics g) {
		Backdrop.paint(g);
	}
}
