package game;

/**
 * Other name under which callers reach the screen layout: reservedHeight is
 * the soft-key bar's height (BaseScreen.barHeight).
 */
final class Layout {
	static final int reservedHeight = BaseScreen.barHeight;

	/** The provider (TerrainMidlet.provider; TerrainMidlet sets both). */
	static byte mode;
}
