package game;

/**
 * Walks the line from (x1, y1) to (x2, y2) one pixel at a time against the map.
 */
public final class Raycast {

    /** The last free point before the map turns solid, as {x, y}; null when the whole line is free. */
    public static int[] cast(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        // Steps along the longer axis so no pixel on it is skipped. For example, (0,0) to (4,2)
        // checks x 0..4 with y 0, 0, 1, 1, 2.
        int n = Math.max(Math.abs(dx), Math.abs(dy));
        int lastX = x1;
        int lastY = y1;
        for (int i = 0; i <= n; i++) {
            // n of 0 means both ends coincide, so only that point is checked and the division by n
            // is avoided.
            int x = n == 0 ? x1 : x1 + dx * i / n;
            int y = n == 0 ? y1 : y1 + dy * i / n;
            if (World.map.isSolid(x, y)) {
                // If the start point itself is solid, the start point is returned.
                return new int[] { lastX, lastY };
            }
            lastX = x;
            lastY = y;
        }
        return null;
    }
}
