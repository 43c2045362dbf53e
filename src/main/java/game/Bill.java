package game;

import java.util.Vector;

/**
 * Holds layout and state fields only; the grid geometry values are static, so every instance
 * shares them, while index, base, cursor and the text fields belong to each instance.
 */
final public class Bill extends GameDefaults {

  public static Bill instance;

  private int                                  index;
  /**
   * Static, so entries added through any instance are seen by all of them, unlike cache, which is
   * per instance.
   */
  private static Vector                        items            =new Vector();
  private int                                  base             =Settings.defaultBase;
  private static int                           cellWidth        =8;
  private static int                           rows;
  private static int                           cols;
  private static int                           lineWidth;
  private static int                           lineHeight;
  NamedBinding                                 binding;
  private static int                           gridX;
  private static int                           gridY;
  private static int                           cellSize;
  private static int                           cellGap;
  private static int                           cellOffset;
  Vector                                       cache            =new Vector();
  // a sixteenth of the image height
  private int                                  tileHeight       =Assets.image
   .getHeight()
   / 16;
  /**
   * The cursor starts at column 0, row 1 rather than at the origin.
   */
  private Cell                                 cursor           =new Cell(0,
   1);
  Item                                         item;
  private String                               title            ="";
  private String                               subtitle         ="";
  private String                               label            ="";
  int                                          level            =1;
  boolean                                      visible;
  private String                               name;
  public int                                   score;
  /**
   * Shared across all instances and starts at zero.
   */
  private static int                           counter          =0;
  private static boolean                       ready            =false;
}
