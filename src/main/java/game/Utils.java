package game;

/** Other name under which callers draw a random number (GameUtil.randomRange). */
final class Utils {
	static int random(int low, int high) {
		return GameUtil.randomRange(low, high);
	}
}
