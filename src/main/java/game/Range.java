package game;

/**
 * A cursor over a range of cells: its first and last index. OFFSET_X and OFFSET_Y place a
 * 16-pixel icon inside its cell.
 */
public final class Range {
	public static final int OFFSET_X = 2;
	public static final int OFFSET_Y = 2;
	public int first;
	public int last;

	/**
	 * There is no check that first is at most last; both values are kept as given.
	 */
	public Range(int first, int last) {
		this.first = first;
		this.last = last;
	}
}
