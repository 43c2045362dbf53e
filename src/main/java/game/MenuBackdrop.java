package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menus' background: the menu picture over the plain fill.
 */
final class MenuBackdrop extends Backdrop {
	void draw(Graphics g) {
		super.draw(g);
		// The picture is drawn only once Images returns it; until then the plain fill shows alone.
		Image image = Images.get("/menu_bg.png");
		if (image != null) {
			g.drawImage(image, Config.centerX, 0, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
