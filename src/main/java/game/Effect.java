package game;

import javax.microedition.lcdui.Graphics;

/**
 * A short burst drawn in map coordinates (a particle, a puff, a spark): it adds itself to the
 * overlay list, grows for a few frames, and removes itself. A launched one flies and falls.
 */
public class Effect extends Drawable {
    private static final int[] COLORS = { 0xffffff, 0xffe080, 0xff4040, 0xc0c0c0, 0xffffff, 0xffffff,
            0xe0f0ff, 0xff8000 };
    public int x;
    public int y;
    public int vx;
    public int vy;
    public byte type;
    private int frame;
    private final FrameStep step = new FrameStep(this);

    public Effect(int x, int y, byte type) {
        this.x = x;
        this.y = y;
        this.type = type;
        // Registers itself when constructed, so creating an Effect is enough to show it.
        register();
    }

    public final void nextFrame() {
        frame++;
    }

    public final void update() {
        if (vx != 0 || vy != 0) {
            x += vx;
            y += vy;
            // vy grows by 1 every frame. Movement stops once vx and vy are both 0.
            vy++;
        }
        step.run();
        // Removed from the overlays once frame passes 10.
        if (frame > 10) {
            Screens.overlays.removeElement(this);
        }
    }

    public final void paint(Graphics g) {
        // type & 7 maps any type value, negative ones included, to one of the eight colours.
        g.setColor(COLORS[type & 7]);
        // The radius grows with the frame: frame 0 gives 2, frame 10 gives 7.
        int r = 2 + frame / 2;
        g.fillArc(x - r, y - r, r * 2, r * 2, 0, 360);
    }
}
