package game;

/** Other name under which callers test boxes and points (GameUtil). */
final class Collision {
	static boolean overlaps(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return GameUtil.rectsOverlap(x1, y1, w1, h1, x2, y2, w2, h2);
	}

	static boolean contains(int px, int py, int x, int y, int w, int h) {
		return GameUtil.pointInRect(px, py, x, y, w, h);
	}
}
