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
    icons[0] = Assets.icons[0];
    icons[1] = Assets.icons[1];
  }
  
  @Override
  public final void paint(Graphics paramGraphics)
  {
    // The translation is undone and the clip widened so the badge always lands at fixed screen
    // coordinates regardless of where the caller drew.
    // The later overlays get the translation back.
    int tx = paramGraphics.getTranslateX();
    int ty = paramGraphics.getTranslateY();
    paramGraphics.translate(-paramGraphics.getTranslateX(), -paramGraphics.getTranslateY());
    paramGraphics.setClip(0, 0, Config.screenWidth, Config.screenHeight);
    paramGraphics.setColor(14279153);
    // The badge is 34 pixels wide starting 60 from the right edge, with a 2-pixel border around
    // the inner fill.
    paramGraphics.fillRoundRect(Config.screenWidth - 60, 5, 34, 20, 6, 6);
    paramGraphics.setColor(4682453);
    paramGraphics.fillRect(Config.screenWidth - 60 + 2, 7, 30, 16);
    paramGraphics.drawImage(icons[0], Config.screenWidth - 60 + 4, 9, 0);
    Fonts.small.drawString(paramGraphics, String.valueOf(count), Config.screenWidth - 60 + 28, 9, 2);
    paramGraphics.translate(tx, ty);
  }
  
  @Override
  public final void update() {}
}
