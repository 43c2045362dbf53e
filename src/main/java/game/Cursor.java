/*
 * Shows a text label, with an optional framed tile icon below it, that starts near the bottom
 * centre of the screen, drifts upward on each update and then takes itself out of the overlay
 * list.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class Cursor extends Drawable {
    
    private String name;
    private TileRenderer tile;
    private int x;
    private int y;
    private int timer = 0;
    public boolean visible;

    /**
     * Starts horizontally centred and 50 pixels above the bottom edge; camera offsets are added
     * only when painting.
     */
    public Cursor(String name, TileRenderer tile) {
        this.name = name;
        this.tile = tile;
        this.x = Config.screenWidth / 2;
        this.y = Config.screenHeight - 50;
        this.visible = true;
    }

    public final void paint(Graphics graphics) {
        if (visible) {
            if (tile == null) {
                Fonts.normal.drawString(graphics, name, x + Camera.offsetX, y + Camera.offsetY, 3);
            }
            if (tile != null) {
                Fonts.normal.drawString(graphics, name, x + Camera.offsetX, y + Camera.offsetY, 3);
                // The icon is centred on the screen width, 17 pixels below the label, inside an
                // 18-pixel fill and a 20-pixel rounded frame.
                int iconX = Config.screenWidth / 2 + Camera.offsetX;
                int iconY = y + Camera.offsetY + 17;
                graphics.setColor(4156571);
                graphics.fillRoundRect(iconX - 2, iconY - 2, 20, 20, 4, 4);
                graphics.setColor(16774532);
                graphics.fillRect(iconX - 1, iconY - 1, 18, 18);
                tile.drawTile(graphics, iconX, iconY);
            }
        }
    }

    // Rises two pixels per update and removes itself after 80 updates.
    public final void update() {
        if (visible) {
            timer++;
            y -= 2;
            // Removal happens on exactly the 80th visible update, and the counter is reset first.
            // Hidden instances neither move nor count.
            if (timer == 80) {
                timer = 0;
                Screens.overlays.removeElement(this);
            }
        }
    }
}
