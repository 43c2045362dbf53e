package game;

/**
 * Other name under which callers reach the bottom of the screen
 * (Config.screenHeight; Config sets both).
 */
final class Scene {
	static int BOTTOM = 320;
}
