package game;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Images loaded from the JAR once and kept.
 */
public final class Images {
	private static final Hashtable cache = new Hashtable();
	/** The item picker's icons (GameScreen), indexed as ItemData; the extra items are the last ones. */
	public static Image[] icons = new Image[0];
	public static Image[] extras = new Image[0];
	/**
	 * Static fields initialise in order; cache is declared above, so get already works here.
	 */
	public static final Image iconFrame = get("/icon_frame.png");

	/** The image at path (e.g. "/chip.png"), or null if the JAR has none. */
	public static Image get(String path) {
		// A failed load is not cached, so every later get for that path tries and prints again.
		Image image = (Image) cache.get(path);
		if (image == null) {
			try {
				image = Image.createImage(path);
				cache.put(path, image);
			} catch (Exception e) {
				System.out.println("image " + path + ": " + e);
			}
		}
		return image;
	}

	/** The closed gift box (GiftBoxScreen's grid). */
	public static final Image giftBox = get("/giftbox.png");

	/** The speech bubble's icon (Toast). */
	public static final Image toastIcon = get("/toast.png");
}
