package game;

import java.util.Vector;

/**
 * The match's world: the map, the falling shots, the dropped goods and the wave state.
 */
public final class World {
    /**
     * These lists and the map are static: one world per process, which every screen and test
     * reads.
     */
    public static CollisionTracker map = new CollisionTracker();
    public static Vector shots = new Vector();
    /** Dropped goods (Cell) lying on the map. */
    public static final Vector items = new Vector();
    public static Vector enemies = new Vector();
    public static Spawner spawner = new Spawner();
    public static int phase;

    /** Seven points scattered around (x, y) where a burst shows its particles: [0] xs, [1] ys. */
    public static int[][] burstPoints(int x, int y) {
        // Row 0 holds the xs and row 1 the ys, both seven long.
        int[][] points = new int[2][7];
        for (int i = 0; i < 7; i++) {
            points[0][i] = x + GameUtil.randomRange(-12, 13);
            // The y offsets reach further up than down, so the particles gather above the point
            // (screen y grows downward).
            points[1][i] = y + GameUtil.randomRange(-16, 5);
        }
        return points;
    }
}
