package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The list panels' small pictures: the row-kind icons (12 x 12 frames of /icons.png) and the
 * checkbox on and off (SlotPanel).
 */
final class Icons {
    static Image[] checkImages = new Image[2];
    static SpriteSheet icons;

    static void drawIcon(Graphics g, int type, int x, int y, int anchor) {
        // Until the sheet is loaded, icon draws are skipped without error.
        if (icons != null) {
            icons.drawFrameAt(g, type, x, y, anchor);
        }
    }
}
