package game;

import javax.microedition.lcdui.Image;

// 이미지와 시간 값을 함께 담는 클래스
public final class TimedImage {
    // 이미지
    public Image image;
    // 시간 값
    public long time;

    /**
     * Both values are stored as given; the fields stay public and writable.
     */
    public TimedImage(Image image, long time) {
        this.image = image;
        this.time = time;
    }
}
