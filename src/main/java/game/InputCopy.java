package game;

/**
 * A copy of the pointer state and the screen size, as the slot panel reads them.
 */
final class InputCopy {
	// The pointer state (Input copies it) and the screen size (set by Config.resize),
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
		// Reads Input's live pointer, not the copies above, so it is correct even before the next
		// sync.
		return GameUtil.pointInRect(Input.pointerX, Input.pointerY, x, y, w, h);
	}

	/** The screen width as the event shop's slide-in offset reads it (Config.resize sets it). */
	static int BASE_OFFSET;
}
