package game;

import javax.microedition.lcdui.Image;

/**
 * Other name under which callers keep an image with its key (as TimedImage
 * keeps it with a time): the entries of an ImageCache.
 */
final class ImageEntry {
	Image image;
	long key;

	ImageEntry(Image image, long key) {
		this.image = image;
		this.key = key;
	}
}
