package game;

import javax.microedition.lcdui.Image;

/**
 * Other name under which callers reach the logo picture (Images).
 */
final class Logo {
	static Image image() {
		return Images.get("/logo.png");
	}
}
