package game;

import javax.microedition.lcdui.Image;

/**
 * Pairs an image with a time value.
 */
public final class ImageFrame {
	/**
	 * The frame stores whatever time it is given; this class applies no unit or range.
	 */
	public long time;
	public Image image;

	public ImageFrame(long time, Image image) {
		this.time = time;
		this.image = image;
	}
}
