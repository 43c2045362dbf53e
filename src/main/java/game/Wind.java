package game;

/**
 * The match's wind (value, signed: negative blows to the left; the match start sets it).
 */
final class Wind {
	/**
	 * Static, so the whole running match shares one wind value.
	 */
	static int value;
}
