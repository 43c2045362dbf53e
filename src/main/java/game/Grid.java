package game;

/**
 * Other name under which callers reach the match's units (Board.actors); the
 * match start sets both.
 */
final class Grid {
	/**
	 * Starts as an empty array, not null, so its length can be read before a match sets it.
	 */
	static Unit[] cells = new Unit[0];
}
