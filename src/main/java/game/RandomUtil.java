package game;

/**
 * Other name under which callers draw a random number (GameUtil.randomRange).
 */
final class RandomUtil {
	static int nextInt(int low, int high) {
		return GameUtil.randomRange(low, high);
	}

	static int between(int low, int high) {
		return GameUtil.randomRange(low, high);
	}
}
