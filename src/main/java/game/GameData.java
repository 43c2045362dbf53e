package game;

import javax.microedition.lcdui.Image;

/**
 * Plain data holder with public fields and no validation, so readers must check ranges and nulls
 * themselves.
 */
public final class GameData {
  public String title, label;
  public int rows, columns, offsetX, offsetY;
  public Image icon;
  public byte mode, level;
  public String description;
  public String url, names[];
  public int values[];
  public short flags;
  public int speed, delay, limit;
  /** The room of the match being played: its seated players and bosses (Board reads them). */
  public static MatchRoom room = new MatchRoom();

  /** The items that LoadTask hands to ItemStore. */
  public static java.util.Vector items = new java.util.Vector();

  public static java.util.Vector loadItems() {
    return items;
  }
}
