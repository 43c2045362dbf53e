package game;

import javax.microedition.lcdui.Image;

/**
 * Other name under which callers keep an image with its id (as TimedImage
 * keeps it with a time): the entries of the Registry.
 */
final class Entry {
	/**
	 * Starts as id 0 with no image until both are set.
	 */
	long id;
	Image image;
}
