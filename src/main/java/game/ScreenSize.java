package game;

/**
 * Other name under which callers read the screen size (set by Config.resize).
 */
final class ScreenSize {
	static int width;
	static int height;
	/**
	 * All three are zero until Config.resize first runs.
	 */
	static int centerX;
}
