package game;

import javax.microedition.lcdui.Graphics;

/**
 * A shot in flight along the path the server sent; the camera tracks it and the last point is
 * where it hits.
 */
public final class Entity {
    public int state;
    public int angle;
    public int[] xs;
    public int[] ys;
    public int index;
    /** The impact box type (MapObject.boxWidth/boxHeight). */
    public byte box;

    public Entity(int[] xs, int[] ys, byte box) {
        this.xs = xs;
        this.ys = ys;
        this.box = box;
    }

    /** One point further along the path; false once the last point is reached. */
    public final boolean update() {
        // index starts at 0, so the first step goes to point 1 and index - 1 is always valid. ys
        // needs at least as many points as xs.
        if (index < xs.length - 1) {
            index++;
            // The angle follows the last segment, from the previous point to this one.
            angle = GameUtil.angleOf(xs[index] - xs[index - 1], ys[index] - ys[index - 1]);
            return true;
        }
        return false;
    }

    public final void paint(Graphics g) {
        g.setColor(0x202020);
        // A 6 px dot centred on the current point.
        g.fillArc(xs[index] - 3, ys[index] - 3, 6, 6, 0, 360);
    }
}
