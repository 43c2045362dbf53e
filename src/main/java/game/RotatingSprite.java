/*
 * Draws one frame, chosen by index, from a set of rotations of a sprite image. One constructor
 * treats the image as a vertical strip of equal frames. The other takes a single image: right
 * angles are drawn with drawRegion transforms, and a copy is built up front for every other angle
 * step. drawFrame returns silently when the index is out of range.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class RotatingSprite
{
  public int segments;

  private Image image;

  private int frameWidth;

  private int frameHeight;

  private boolean prerotated;

  private Image[] frames;

  public RotatingSprite (Image image, int frameWidth, int frameHeight)
  {
    this.image         = image;
    this.frameWidth    = frameWidth;
    this.frameHeight   = frameHeight;
    // Frames are stacked vertically, so a 64-pixel-tall strip with 16-pixel frames gives 4
    // segments.
    this.segments      = image.getHeight() / frameHeight;
    this.prerotated    = false;
  }

  public RotatingSprite (Image image, int segments)
  {
    this.image           = image;
    this.frameWidth      = image.getWidth();
    this.frameHeight     = image.getHeight();
    this.segments        = segments;
    this.frames          = new Image[this.segments];
    this.prerotated      = true;
    
    int rotation = 0;
    // Integer division: 8 segments give 45 degrees, so index 2 is 90 and needs no copy; zero
    // segments throws ArithmeticException.
    int increment = 360/segments;
    
    // Right angles are drawn with transforms; only other angles need a pre-rotated copy.
    for(int i = 1; i < this.segments; i++)
    {
      rotation = increment*i;
      if(rotation != 0   &&
         rotation != 90  &&
         rotation != 180 &&
         rotation != 270)
        frames[i] = ImageRotator.rotate(this.image, i*increment, null, -1, -1, false);
    }
  }

  public final void drawCell(Graphics g, int i, int x, int y, int max, int rows)
  {
    // Treats the image as square cells of its own width stacked vertically; with max 2, rows 3, i
    // 1 and width 16, the source top is (2*3+1)*16 = 112.
    g.drawRegion(image, 0, ((max * rows + i) * image.getWidth()), image.getWidth(), image.getWidth(), Sprite.TRANS_NONE, x, y, Graphics.HCENTER|Graphics.VCENTER);
  }

  public final void drawFrame(int idx, int x, int y, int transform, int anchor, Graphics g)
  {
    int rotation;

    if (!prerotated)
    {
      if (idx < 0 || idx >= segments)
        return;

      g.drawRegion(image, 0, idx * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
    }
    else
    {
      if (idx < 0 || idx >= segments)
        return;

      rotation = idx * (360 / segments);
      
      if(rotation == 0) 
      {
        g.drawRegion(image,0,0,frameWidth,frameHeight,transform,x ,y ,anchor);
        return;
      }
      else if(rotation == 90) 
      {
        g.drawRegion(image,0,0,frameWidth,frameHeight,Sprite.TRANS_ROT90,x ,y ,anchor);
        return;
      } 
      else if(rotation == 270) 
      {
        g.drawRegion(image,0,0,frameWidth,frameHeight,Sprite.TRANS_ROT270,x ,y ,anchor);
        return;
      } 
      else if(rotation == 180) 
      {
        g.drawRegion(image,0,0,frameWidth,frameHeight,Sprite.TRANS_ROT180,x ,y ,anchor);
        return;
      }
      
      // Only non-right angles reach this line, and for those the constructor filled frames[idx].
      g.drawRegion(frames[idx], 0,0, frameWidth, frameHeight, transform, x, y, anchor);
    }
  }

}
