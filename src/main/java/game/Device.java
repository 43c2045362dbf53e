package game;

/**
 * Other name under which callers reach the screen size (set by Config.resize)
 * and the key and pointer state (Input).
 */
final class Device {
	static int width;
	static int height;
	static int centerX;
	static boolean touchEnabled;
	static boolean pointerActive;
	static final boolean[] keys = Input.keys;

	static boolean pointerIn(int x, int y, int w, int h) {
		return Input.contains(x, y, w, h);
	}

	/** Pointer state under the names the gift-box grid reads (Input.sync keeps them equal). */
	static boolean ready;
	static int pointerX;
	static int pointerY;
}
