package game;

import java.util.Vector;

/**
 * Holds only fields; every member except speed, health and timer is static, so that state is
 * shared across all Actor instances.
 */
public final class Actor {

    public static Vector actors = new Vector();
    public static byte mode;
    public static Vector pending = new Vector();
    public static String[] names;
    public static String[] labels;
    public static boolean active = false;
    public static byte state;
    public static Unit owner;
    private static Vector queue = new Vector();
    public static short[] offsets;
    public static int count;
    public static int index;
    public int speed;
    /**
     * Instance fields health and timer start at zero.
     */
    private int health = 0;
    private int timer = 0;
    public static Drawable listener;
    /** The lowest a falling unit's y may step to; set to the map height when a set is loaded. */
    public static int MAX_STEPS;


  /**
   * Only entries whose pixels are non-null count as present, so an actor with null pixels is
   * reported absent even when its id matches.
   */
  public static boolean containsId(long id) {
    for    (int i = 0; i    < actors.size(); i++) {
      MapObject e;
      if   ((e = (MapObject) actors.elementAt(i)).pixels != null && e.id == id) {
        return true;
      }
    }
    return false;
  }
  /**
   * Returns the first id match even when its pixels are null, so null can mean either no match or
   * no pixels.
   */
  public static int[] findValuesById(long id) {
    for       (int i = 0;            i < actors.size();            i++) {
      MapObject e;    if    ((e = (MapObject) actors.elementAt(i)).id    == id) {
        return e.pixels;      }    }    return null;
  }

  public static void addActor(MapObject e)   {
    actors.addElement(e);
  }
  // A point hits an actor when it lies inside its bounds and its shape accepts the local offset.
  public static boolean overlaps(int x, int y) {
  for (int i = 0; i < actors.size(); i++) {
          MapObject e = (MapObject) actors.elementAt(i);
          if (GameUtil.pointInRect(x, y, e.x, e.y, e.width, e.height) && Renderer.accepts(e.pixelAt(x - e.x, y - e.y)))
            return true;
        }
        return false;
  }

    // Handles a hit at a given position: overlapping map parts are cut by the box,
    // grid cells in range are turned and marked, and all extras are marked done.
    public static void hitAt(int x, int y, byte box) {
        int width = MapObject.boxWidth(box);
        int height = MapObject.boxHeight(box);
        for (int i = 0; i < actors.size(); i++) {
            MapObject actor = (MapObject) actors.elementAt(i);
            if (actor.isActive) {
                // The action box is centred on (x, y), so its corner is half the width and height
                // back; with width 10 at x = 50 it spans 45 to 55.
                if (GameUtil.rectsOverlap(x - width / 2, y - height / 2, width,
                                       height,
                                       actor.boundsX, actor.boundsY,
                                       actor.boundsWidth, actor.boundsHeight)) {
                    ((MapObject) actors.elementAt(i)).clearImpact(x, y, box);
                }
            }
        }
        for (int i = 0; i < Grid.cells.length; i++) {
            if (Grid.cells[i] != null) {
                // The cell is tested twelve units above its stored y.
                if (GameUtil.pointInRect(Grid.cells[i].x,
                                       Grid.cells[i].y - 12,
                                       x - width / 2, y - height / 2, width,
                                       height)) {
                    // Cells of kind 5 or tier 30 keep their direction but are still unblocked and
                    // marked below.
                    if (Grid.cells[i].kind != 5 && Grid.cells[i].tier != 30) {
                        Grid.cells[i].setDirection(x <= Grid.cells[i].x ? 0 : 2);
                    }
                    Grid.cells[i].blocked = false;
                    Grid.cells[i].flagged = true;
                    Grid.cells[i].touched = true;
                }
                // Layer 16 cells advance even when out of range; groundY can end at MAX_STEPS + 1.
                if (Grid.cells[i].layer == 16) {
                    // advance groundY until a blocked tile or the limit is reached
                    do {
                        if (overlaps(Grid.cells[i].x,
                                      Grid.cells[i].groundY)) {
                            break;
                        }
                        Grid.cells[i].groundY++;
                    } while (Grid.cells[i].groundY <= MAX_STEPS);
                }
            }
        }
        for (int i = 0; i < World.items.size(); i++) {
            Cell extra = (Cell) World.items.elementAt(i);
            if (extra != null &&
                !extra.dead) {
                extra.dead = true;
            }
        }
    }


	/**
	 * Detaches the listener first, then disposes every non-null part as a Spirit.
	 */
	public static void disposeAll() {
		if (listener != null) {
			listener.detach();
		}
		for (int i = 0; i < actors.size(); i++) {
			// Null slots are skipped.
			if (null != actors.elementAt(i)) {
				((Spirit) actors.elementAt(i)).dispose();
			}
		}
	}
}
