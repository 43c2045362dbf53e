package game;

import javax.microedition.lcdui.Image;

/**
 * Other name under which callers reach the shared images (Images.get):
 * icons[3] is the loading box's arrow.
 */
final class Sprites {
	static final Image[] icons = { null, null, null, Images.get("/arrow.png") };

	/** The empty equipment slot (equipment screen). */
	static final Image tileImage = Images.get("/tile.png");

	/** Draws the item icon of the kind id at (x, y) (TileRenderer). */
	static void draw(javax.microedition.lcdui.Graphics g, long id, int x, int y) {
		TileRenderer.drawTileCentered(g, id, x, y);
	}
}
