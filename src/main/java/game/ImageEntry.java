package game;

import javax.microedition.lcdui.Image;

/**
 * An image kept with its key (as TimedImage keeps one with a time): the entries of an
 * ImageCache and of CollisionTracker's image list.
 */
final class ImageEntry {
	Image image;
	long key;

	/**
	 * Neither field is final, so holders may replace the image or the key later.
	 */
	ImageEntry(Image image, long key) {
		this.image = image;
		this.key = key;
	}
}
