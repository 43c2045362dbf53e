/*
 * Plain holder of shared game state: public fields with no methods, read and written directly by
 * other code.
 */
package game;

import javax.microedition.lcdui.Image;

public final class GameResources
{
  public String[] labels;
  public String[] texts;
  public long[] times;
  public boolean visible;
  public int index;
  public int count;
  public Image[] images;
  public long deadline;
  public Item fallbackTile;
  public Item tile;
  public boolean enabled;
  public String[] lines;
}
