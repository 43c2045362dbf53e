package game;

import javax.microedition.lcdui.Image;

/**
 * Other name under which the first commit's callers reach the shared images (Images.get):
 * icons[3] is the loading box's arrow.
 */
final class Sprites {
	static final Image[] icons = { null, null, null, Images.get("/arrow.png") };
}
