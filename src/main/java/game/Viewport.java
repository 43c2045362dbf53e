package game;

/**
 * Other name under which callers reach the screen size, the touch layout and
 * the frame count (Config keeps them equal to Config.screenWidth, screenHeight, centerX, touch,
 * frameCount).
 */
final class Viewport {
	static int width = Config.screenWidth;
	static int height = Config.screenHeight;
	static int centerX = Config.centerX;
	static boolean largeScreen;
	static int frameCount;
}
