package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Scrolling single-line banner that shows queued messages one at a time, right to left, and
 * removes itself from Screens.overlays once the queue is empty.
 */
public final class Banner extends Drawable {

    private Vector messages = new Vector();
    private int scrollX;
    private int scrollLimit;

    @Override
    public final void attach() {
        // At most one Banner sits in the overlay list; a second instance only queues into its own
        // list and is never drawn.
        boolean exists = false;

        for (int i = 0; i < Screens.overlays.size(); i++) {
            Drawable d = (Drawable) Screens.overlays.elementAt(i);
            if (d instanceof Banner) {
                exists = true;
                break;
            }
        }

        // Attaches only when no banner is in the list yet.
        if (!exists) {
            super.attach();
        }
    }

    public final void addMessage(String message) {
        if (this.messages.size() == 0) {
            // Only the head message sets the limit; a queued one gets its own when it reaches the
            // front.
            this.scrollLimit = -Fonts.normal.stringWidth(message);
        }

        this.messages.addElement(message);
        if (this.messages.size() == 1) {
            // Only the first message restarts at the right edge; adding more never disturbs the
            // one scrolling.
            this.scrollX = Config.screenWidth;
        }
    }

    @Override
    public final void update() {
        // Moves 2 pixels per update; the head message is dropped once its right edge has passed x
        // = 0, e.g. a 120-pixel message ends when scrollX drops below -120.
        this.scrollX -= 2;
        if (this.scrollX < this.scrollLimit) {
            this.scrollX = Config.screenWidth;
            this.messages.removeElementAt(0);
            if (this.messages.size() > 0) {
                this.scrollLimit = -Fonts.normal.stringWidth((String)this.messages.elementAt(0));
            } else {
                // Leaving the overlays when empty matters: paint reads element 0, which would
                // throw on an empty queue.
                Screens.overlays.removeElement(this);
            }

        }
    }

    @Override
    public final void paint(Graphics graphics) {
        // Resets any translation left by earlier drawables so scrollX is measured from the
        // screen's left edge.
        int tx = graphics.getTranslateX();
        int ty = graphics.getTranslateY();
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Config.screenWidth, Config.screenHeight);
        // Drawing is clipped to the top 50 pixels, the band the text sits in.
        graphics.setClip(0, 0, Config.screenWidth, 50);
        graphics.translate(this.scrollX, 0);
        String text = (String)this.messages.elementAt(0);
        // On the battle screen the text is lowered to y 20, else it is drawn at y 2.
        if (!(Screens.current instanceof BattleScreen)) {
            Fonts.normal.drawString(graphics, text, 10, 2, 0);
        } else {
            Fonts.normal.drawString(graphics, text, 10, 20, 0);
        }
        // the later overlays draw with the translation they had before, over the whole screen
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Config.screenWidth, Config.screenHeight);
        graphics.translate(tx, ty);

    }
}
