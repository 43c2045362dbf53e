package game;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Holds only fields; every member except speed, health and timer is static, so that state is
 * shared across all Actor instances.
 */
public final class Actor {

    public static Vector actorList = new Vector();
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
    /** The map's parts, under the names their callers use (the same list). */
    public static final Vector actors = actorList;
    static final Vector children = actorList;
    /** The lowest a falling unit's y may step to; set to the map height when a set is loaded. */
    public static int MAX_STEPS;

    /** The map is solid at (x, y). */
    static boolean isBlocked(int x, int y) {
        return overlaps(x, y);
    }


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
          if (Renderer.overlapsRect(x, y, e.x, e.y, e.width, e.height) && Renderer.accepts(e.pixelAt(x - e.x, y - e.y)))
            return true;
        }
        return false;
  }

    // Handles an action at a given position: overlapping sprites are notified,
    // grid cells in range are turned and marked, and all extras are marked done.
    /**
     * Despite the name, nothing is printed: the built text is discarded and out is unused; the
     * work is the three passes over actors, grid cells and extras.
     */
    public static void printPosition(int x, int y, byte direction) {
        PrintStream out = System.out;
        new StringBuffer("[u] x= ").append(x).append(" y=").append(y);
        int width = Sprite.getWidth(direction);
        int height = Sprite.getHeight(direction);
        for (int i = 0; i < actors.size(); i++) {
            MapObject actor = (MapObject) actors.elementAt(i);
            if (actor.isActive) {
                // The action box is centred on (x, y), so its corner is half the width and height
                // back; with width 10 at x = 50 it spans 45 to 55.
                if (Collision.overlaps(x - width / 2, y - height / 2, width,
                                       height,
                                       actor.boundsX, actor.boundsY,
                                       actor.boundsWidth, actor.boundsHeight)) {
                    ((MapObject) actors.elementAt(i)).clearImpact(x, y, direction);
                }
            }
        }
        for (int i = 0; i < Grid.cells.length; i++) {
            if (Grid.cells[i] != null) {
                // The cell is tested twelve units above its stored y.
                if (Collision.contains(Grid.cells[i].x,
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
                // Layer 16 cells advance even when out of range; steps can end at MAX_STEPS + 1.
                if (Grid.cells[i].layer == 16) {
                    // advance steps until a blocked tile or the limit is reached
                    do {
                        if (isBlocked(Grid.cells[i].x,
                                      Grid.cells[i].steps)) {
                            break;
                        }
                        Grid.cells[i].steps++;
                    } while (Grid.cells[i].steps <= MAX_STEPS);
                }
            }
        }
        for (int i = 0; i < Scene.extras.size(); i++) {
            Cell extra = (Cell) Scene.extras.elementAt(i);
            if (extra != null &&
                !extra.dead) {
                extra.dead = true;
            }
        }
    }


	/**
	 * Detaches the listener first, then disposes every non-null child as a Spirit.
	 */
	public static void disposeAll() {
		if (listener != null) {
			listener.detach();
		}
		for (int i = 0; i < children.size(); i++) {// 消除所有效果
			// Null slots are skipped.
			if (null != children.elementAt(i)) {
				((Spirit) children.elementAt(i)).dispose();
			}
		}
	}
}
