package game;

import javax.microedition.lcdui.Graphics;

/**
 * The background that the screens draw first: Backdrop.paint(g) draws the current one, a plain
 * fill when none is set.
 */
class Backdrop {
	public static Backdrop current;

	public static void paint(Graphics g) {
		if (current != null) {
			current.draw(g);
		} else {
			g.setColor(0x102030);
			g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
		}
	}

	/**
	 * The same fill as paint's fallback, so a Backdrop without an override looks like none set.
	 */
	void draw(Graphics g) {
		g.setColor(0x102030);
		g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
	}
}
