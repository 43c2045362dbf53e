package game;

import javax.microedition.lcdui.Image;

/**
 * Rotates an image about its centre (nearest pixel); the result has the source's size and the
 * corners that fall outside stay transparent.
 */
public final class ImageRotator {

    /**
     * degrees clockwise; pixels, width and height give the source's ARGB data when it is already
     * read (null and -1 read it from image); mirror flips the result left to right.
     */
    public static Image rotate(Image image, int degrees, int[] pixels, int width, int height, boolean mirror) {
        if (pixels == null) {
            width = image.getWidth();
            height = image.getHeight();
            // The given width and height are used only with given pixels; otherwise the image's
            // own size replaces them.
            pixels = new int[width * height];
            image.getRGB(pixels, 0, width, 0, 0, width, height);
        }
        int[] out = new int[width * height];
        int sin = GameUtil.sin(degrees); // sine and cosine are scaled by 1024
        int cos = GameUtil.cos(degrees);
        int cx = width / 2;
        int cy = height / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int dx = (mirror ? width - 1 - x : x) - cx;
                int dy = y - cy;
                // Each output pixel samples the source, so the result has no holes. At 0 degrees
                // sin is 0 and cos is 1024, so sx = x and sy = y.
                int sx = cx + ((dx * cos + dy * sin) >> 10);
                int sy = cy + ((dy * cos - dx * sin) >> 10);
                // Samples outside the source leave 0, a fully transparent pixel in the ARGB
                // result.
                if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
                    out[y * width + x] = pixels[sy * width + sx];
                }
            }
        }
        // true keeps the alpha channel, so the empty corners stay transparent.
        return Image.createRGBImage(out, width, height, true);
    }
}
