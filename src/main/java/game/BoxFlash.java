package game;

import javax.microedition.lcdui.Graphics;

/**
 * The flash over the gift-box grid when a prize is shown: it blinks a frame round the cell and
 * ends when value drops below zero.
 */
final class BoxFlash {
	public int value = 10;
	private final int x;
	private final int y;
	private final int size;

	BoxFlash(int x, int y, int size) {
		this.x = x;
		this.y = y;
		this.size = size;
	}

	public void update() {
		value--;
	}

	public void paint(Graphics g) {
		// Draws only on even values, so it blinks every other update; 10 down to 0 gives six lit
		// frames.
		if ((value & 1) == 0) {
			g.setColor(0xffffff);
			g.drawRect(x - size / 2, y - size / 2, size, size);
		}
	}
}
