package game;

import javax.microedition.lcdui.Image;

/**
 * Shared images (Images.get): icons[3] is the loading box's arrow.
 */
final class Sprites {
	/**
	 * Only index 3 is loaded; the other slots stay null.
	 */
	static final Image[] icons = { null, null, null, Images.get("/arrow.png") };

	/** The empty equipment slot (equipment screen). */
	static final Image tileImage = Images.get("/tile.png");
}
