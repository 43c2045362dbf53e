package game;

/**
 * Where the bonus popup's dot trails start on the border of its square: a whole number of turns
 * (64 steps each), so the head sits at the top-left corner and no trail goes below zero.
 */
final class Offsets {
	/**
	 * Two turns of 64 steps each.
	 */
	static final int BASE_X = 128;
}
