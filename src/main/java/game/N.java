package game;

/**
 * Other name under which callers reach the pointer and screen state.
 */
final class N {
	// The key and pointer state (Input keeps them equal) and the screen size (set by Config.resize),
	// as the list screen reads them.
	static int pointerX;
	static int pointerY;
	static int pressY;
	static boolean pointerDown;
	static boolean pointerReleased;
	static int screenWidth;
	static int screenHeight;
	static int displayHeight;

	static boolean pointerInRect(int x, int y, int w, int h) {
		return GameUtil.pointInRect(Input.pointerX, Input.pointerY, x, y, w, h);
	}

	/** The screen width as the event shop's slide-in offset reads it (Config.resize sets it). */
	static int BASE_OFFSET;
}
