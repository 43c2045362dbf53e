package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A part of the map: an image placed at (x, y). Its pixels make the terrain: an opaque
 * pixel is solid, and an impact box clears the pixels it covers. pixels stays null until the
 * image has arrived.
 */
public final class MapObject extends Spirit {
    /** Width and height of the impact box of each box type. */
    private static final byte[] BOX_WIDTHS = { 24, 32, 48, 64 };
    private static final byte[] BOX_HEIGHTS = { 20, 28, 40, 56 };
    public long id;
    public int x;
    public int y;
    public int width;
    public int height;
    public Image image;
    public boolean visible;
    public int[] pixels;
    public boolean isActive;
    public int boundsX;
    public int boundsY;
    public int boundsWidth;
    public int boundsHeight;

    public MapObject(long id, int x, int y, Image image, boolean visible) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.visible = visible;
        if (image != null) {
            setImage(image);
        }
    }

    public final void setImage(Image image) {
        this.image = image;
        width = image.getWidth();
        height = image.getHeight();
        // One ARGB int per pixel, row by row: the pixel at (dx, dy) is at dy * width + dx.
        pixels = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        // The bounds start as the whole image at its position.
        boundsX = x;
        boundsY = y;
        boundsWidth = width;
        boundsHeight = height;
        isActive = true;
    }

    /** The pixel at the offset (dx, dy) inside the part, 0 where nothing is. */
    public final int pixelAt(int dx, int dy) {
        // Offsets outside the image, or a part whose image has not arrived, read as empty instead
        // of throwing.
        if (pixels == null || dx < 0 || dy < 0 || dx >= width || dy >= height) {
            return 0;
        }
        return pixels[dy * width + dx];
    }

    /** An impact of the box type centred on (cx, cy) clears the part's pixels in that ellipse. */
    public final void clearImpact(int cx, int cy, byte type) {
        if (pixels == null) {
            return;
        }
        int rx = boxWidth(type) / 2;
        int ry = boxHeight(type) / 2;
        // The loops clip the ellipse's bounding box, in part-local coordinates, to the image, so
        // an impact that misses the part runs no iteration.
        for (int py = Math.max(0, cy - ry - y); py < Math.min(height, cy + ry - y + 1); py++) {
            for (int px = Math.max(0, cx - rx - x); px < Math.min(width, cx + rx - x + 1); px++) {
                int ex = px + x - cx;
                int ey = py + y - cy;
                // Ellipse test without division: ex²/rx² + ey²/ry² <= 1 multiplied through by
                // rx²·ry². For type 0 (rx 12, ry 10), a pixel 12 to the right of the centre on its
                // row passes (14400 <= 14400) and 13 does not.
                if (ex * ex * ry * ry + ey * ey * rx * rx <= rx * rx * ry * ry) {
                    pixels[py * width + px] = 0;
                }
            }
        }
        // The image is rebuilt from the changed pixels so paint shows the hole; with alpha on, the
        // cleared pixels are transparent.
        image = Image.createRGBImage(pixels, width, height, true);
    }

    public final void dispose() {
        image = null;
        pixels = null;
        isActive = false;
    }

    public final void paint(Graphics g) {
        if (visible && image != null) {
            g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public static int boxWidth(byte type) {
        // Only the low two bits choose the box, so any byte, negative ones too, maps to 0..3.
        return BOX_WIDTHS[type & 3];
    }

    public static int boxHeight(byte type) {
        return BOX_HEIGHTS[type & 3];
    }
}
