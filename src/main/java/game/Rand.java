package game;

/**
 * Other name under which callers reach a random number (GameUtil.randomRange)
 * and the match's wind (value, signed: negative blows to the left; the match start sets it).
 */
final class Rand {
	static int value;

	static int between(int low, int high) {
		return GameUtil.randomRange(low, high);
	}
}
