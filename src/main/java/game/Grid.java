package game;

/**
 * Other name under which callers reach the match's units (Board.actors); the
 * match start sets both.
 */
final class Grid {
	static Unit[] cells = new Unit[0];

	/** Where a 16-pixel icon sits inside a 20-pixel cell of the item grid (ItemGridScreen; Range's). */
	static final int OFFSET_X = Range.OFFSET_X;
	static final int OFFSET_Y = Range.OFFSET_Y;
}
