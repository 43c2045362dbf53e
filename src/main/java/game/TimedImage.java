package game;

import javax.microedition.lcdui.Image;

// A class that holds an image together with a time value
public final class TimedImage {
    // The image
    public Image image;
    // The time value
    public long time;

    /**
     * Both values are stored as given; the fields stay public and writable.
     */
    public TimedImage(Image image, long time) {
        this.image = image;
        this.time = time;
    }
}
