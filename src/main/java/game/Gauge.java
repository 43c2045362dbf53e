package game;

import javax.microedition.lcdui.Graphics;

/**
 * A progress bar from x0 + x to 10 px before the right edge, filled in proportion value / max (SlotPanel).
 */
final class Gauge {
    static void drawGauge(Graphics g, int value, int x0, int x, int y, int height, int max) {
        int width = Config.screenWidth - x - 10;
        g.setColor(0x404040);
        g.fillRect(x0 + x, y, width, height);
        g.setColor(0x40c040);
        // Capped at max; max 0 draws no fill rather than dividing by zero. Width 100, value 30,
        // max 60 fills 50.
        g.fillRect(x0 + x, y, max > 0 ? width * Math.min(value, max) / max : 0, height);
    }
}
