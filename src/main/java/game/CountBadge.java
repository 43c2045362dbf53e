package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CountBadge
  extends Drawable
{
  public static Image[] icons;
  public int count;
  
  public CountBadge()
  {
    // The icon array is shared by all badges and allocated once.
    if (icons == null) {
      icons = new Image[2];
    }
    icons[0] = Assets.badgeIcons[0];
    icons[1] = Assets.badgeIcons[1];
  }
  
  @Override
  public final void paint(Graphics graphics)
  {
    // The translation is undone and the clip widened so the badge always lands at fixed screen
    // coordinates regardless of where the caller drew.
    // The later overlays get the translation back.
    int tx = graphics.getTranslateX();
    int ty = graphics.getTranslateY();
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(0, 0, Config.screenWidth, Config.screenHeight);
    graphics.setColor(14279153);
    // The badge is 34 pixels wide starting 60 from the right edge, with a 2-pixel border around
    // the inner fill.
    graphics.fillRoundRect(Config.screenWidth - 60, 5, 34, 20, 6, 6);
    graphics.setColor(4682453);
    graphics.fillRect(Config.screenWidth - 60 + 2, 7, 30, 16);
    graphics.drawImage(icons[0], Config.screenWidth - 60 + 4, 9, 0);
    Fonts.small.drawString(graphics, String.valueOf(count), Config.screenWidth - 60 + 28, 9, 2);
    graphics.translate(tx, ty);
  }
  
  @Override
  public final void update() {}
}
