/*
 * Shows a text popup with an icon for a fixed number of updates: show must run first, wrapping the
 * text to 60 pixels and laying out the box above the given point; update counts the timer down and
 * removes the toast from Screens.overlays at zero; paint draws the fill, border, icon and lines.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Toast
        extends Drawable {
    /**
     * Anchors the box at (x, y): the icon takes the shifted point and the box is drawn centred
     * above it.
     */
    public final void show(int index,
            int x, int y, String text) {
        // wrap the text to the fixed box width, one entry per line
        lines = Fonts.normal
                        .wrap(text, width);
        // Ten pixels per line plus four padding, so three lines give a height of 34.
        height = 10 * lines.length + 4;
        iconX = x - 2;
        iconY = y - 4;
        // Centres the box on the icon: x = 100 gives iconX 98 and drawX 68.
        drawX = iconX - width / 2;
        drawY = iconY - height;
        timer = 90;
        super.register();
    }

    @Override
    public final void update() {
        if (timer > 0) {
            timer--;
            // Removal happens once, since the timer then stays at zero.
            if (timer == 0) {
                Screens.overlays
                        .removeElement(this);
            }
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        graphics.setColor(16711553);
        graphics.fillRect(drawX,
                drawY,
                width,
                height);
        graphics.setColor(0);
        graphics.drawRect(drawX,
                drawY,
                width,
                height);
        graphics.drawImage(icon,
                iconX,
                iconY,
                0);
        // Two-pixel top padding and a 10-pixel step match the height formula.
        int startY = drawY + 2;
        for (int i = 0; i < lines.length; i++) {
            Fonts.normal
                            .drawString(graphics,
                    lines[i],
                    drawX
                            + width
                            / 2, startY, 2);
            startY += 10;
        }
    }

    private static Image icon = Images.toastIcon;
    private int height;
    private int width = 60;
    private String[] lines;
    private int timer;
    private int iconX;
    private int iconY;
    private int drawX;
    private int drawY;
}
