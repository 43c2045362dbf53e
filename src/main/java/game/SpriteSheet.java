package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames, row after row; the dice table draws its seats from it.
 */
public final class SpriteSheet {
    private final Image image;
    private final int frameWidth;
    private final int frameHeight;

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Draws frame `frame` of row `row` (rows of `columns` frames) at x, y with a transform. */
    public void drawFrame(Graphics g, int row, int columns, int x, int y, int transform, int frame) {
        // The frame index counts across rows: row 2 with 4 columns and frame 1 gives frame 9. This
        // form always draws centred.
        drawFrameAt(g, row * columns + frame, x, y, Graphics.HCENTER | Graphics.VCENTER, transform);
    }

    public void drawFrameAt(Graphics g, int frame, int x, int y, int anchor) {
        drawFrameAt(g, frame, x, y, anchor, 0);
    }

    private void drawFrameAt(Graphics g, int frame, int x, int y, int anchor, int transform) {
        // Integer division ignores partial frames at the right and bottom edges.
        int perRow = image.getWidth() / frameWidth;
        int count = perRow * (image.getHeight() / frameHeight);
        // An image smaller than one frame, or a negative frame, draws nothing.
        if (count == 0 || frame < 0) {
            return;
        }
        // Frames past the end wrap: with 8 frames, frame 10 draws frame 2.
        frame %= count;
        // Anchor 2 means top-centre and 3 means centre; other values below 4 mean top-left. Values
        // of 4 and up are used as Graphics anchors.
        int graphicsAnchor = anchor == 2 ? Graphics.HCENTER | Graphics.TOP : anchor == 3 ? Graphics.HCENTER | Graphics.VCENTER
                : anchor < 4 ? Graphics.LEFT | Graphics.TOP : anchor;
        g.drawRegion(image, (frame % perRow) * frameWidth, (frame / perRow) * frameHeight, frameWidth, frameHeight,
                transform, x, y, graphicsAnchor);
    }
}
