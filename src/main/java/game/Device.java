package game;

/**
 * The screen size and the pointer state as the input dialog and the gift-box grid read them:
 * Config.resize sets the size (0 until the first resize), Input.sync copies the pointer state.
 */
final class Device {
	static int width;
	static int height;
	static int centerX;
	static boolean pointerActive;

	/** Pointer state under the names the gift-box grid reads (Input.sync keeps them equal). */
	static boolean ready;
	/**
	 * These stay as the last Input.sync left them; nothing in this class changes them.
	 */
	static int pointerX;
	static int pointerY;
}
