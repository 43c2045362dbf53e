package game;

/**
 * Other name under which callers reach the screen size and the touch layout
 * (Config keeps them equal to Config.screenWidth, screenHeight, touch).
 */
final class Constants {
	static int screenWidth = Config.screenWidth;
	static int screenHeight = Config.screenHeight;
	static boolean isCompact;
}
