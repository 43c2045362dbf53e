package game;

import javax.microedition.lcdui.Graphics;

/**
 * An opened gift box of the gift-box grid: it shakes until the server names the prize, then shows
 * the prize's "+n" square with its dot trail.
 */
final class GiftBox {
	public int id;
	public boolean active;
	/** The prize's +n; 0 until the server answers. */
	public int value;
	private int frame;

	public void update() {
		if (active) {
			// Frames count only while active, so an inactive box stays still.
			frame++;
		}
	}

	public void paint(Graphics g, int x, int y) {
		if (value == 0) {
			// frame % 3 - 1 moves the image by -1, 0 and +1 pixels in turn.
			g.drawImage(Images.get("/giftbox.png"), x + frame % 3 - 1, y, 3);
			return;
		}
		BonusPopup.getInstance().drawBonus(x - 8, y - 9, value, g);
		BonusPopup.getInstance().drawPattern(x, y, value, g);
	}
}
