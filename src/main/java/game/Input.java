package game;

/**
 * Key and pointer state of the main canvas, set by Screens as events arrive and read by the
 * screens in update(). Raw key codes are mapped to the numpad numbers the screens test in
 * keys[]: 2 up, 8 down, 4 left, 6 right, 5 fire, 12 left soft key, 13 right soft key, 0..9 the
 * digit keys, 10 '*', 11 '#'. A handler clears the flag it has acted on.
 */
public final class Input {
	/**
	 * Indices 0..13 cover the digits, '*', '#' and the two soft keys; fire and up share 5 and 2
	 * with the digit keys.
	 */
	public static final boolean[] keys = new boolean[14];
	public static final boolean[] held = new boolean[14];
	public static int pointerX;
	public static int pointerY;
	public static int pressX;
	public static int pressY;
	public static boolean pointerDown;
	public static boolean dragging;
	public static boolean released;

	/**
	 * Copies the pointer state into the other classes' fields. Every change to the pointer state
	 * must end with this call, or their copies go stale.
	 */
	private static void sync() {
		Device.pointerActive = pointerDown;
		InputCopy.pointerX = pointerX;
		InputCopy.pointerY = pointerY;
		InputCopy.pressY = pressY;
		InputCopy.pointerDown = pointerDown;
		InputCopy.pointerReleased = released;
		GameState.pointerMoved = released;
		Device.ready = released;
		Device.pointerX = pointerX;
		Device.pointerY = pointerY;
		GameState.dirty = dragging;
		Settings.pointerDown = pointerDown;
		Settings.pressY = pressY;
		Settings.pointerY = pointerY;
	}

	/** Ends a tick: a press that ended counts for one tick only. */
	static void endTick() {
		// released stays true for exactly one tick after the pointer is lifted.
		released = false;
		sync();
	}

	/**
	 * Tests the point where the press began, not where the pointer is now.
	 */
	public static boolean isHeld(int x, int y, int w, int h) {
		return contains(x, y, w, h);
	}

	/** The keys[] index of a raw key code, or -1. */
	public static int map(int key) {
		switch (key) {
		case -1: return 2;
		case -2: return 8;
		case -3: return 4;
		case -4: return 6;
		case -5: return 5;
		case -6: return 12;
		case -7: return 13;
		case 42: return 10;
		case 35: return 11;
		}
		// Digit codes 48..57 map to 0..9, e.g. 50 ('2') gives 2, the same index as up.
		return key >= 48 && key <= 57 ? key - 48 : -1;
	}

	static void keyPressed(int key) {
		int i = map(key);
		if (i >= 0) {
			keys[i] = true;
			// keys[] stays set until a handler clears it; held[] stays set only until the key is
			// released.
			held[i] = true;
		}
	}

	static void keyReleased(int key) {
		int i = map(key);
		if (i >= 0) {
			// keys[] is left set, so a press released within one tick is still seen.
			held[i] = false;
		}
	}

	static void pointerPressed(int x, int y) {
		// The press point is recorded only here; dragging never moves it.
		pointerX = pressX = x;
		pointerY = pressY = y;
		pointerDown = true;
		dragging = false;
		released = false;
		sync();
	}

	static void pointerDragged(int x, int y) {
		pointerX = x;
		pointerY = y;
		dragging = true;
		sync();
	}

	static void pointerReleased(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerDown = false;
		dragging = false;
		released = true;
		sync();
	}

	/** Clears the pressed-key flags and the end-of-tap flag. */
	public static void clear() {
		// held[] is left untouched, so keys that are still down still read as held.
		for (int i = 0; i < keys.length; i++) {
			keys[i] = false;
		}
		released = false;
		sync();
	}

	/** Whether the press point lies in the rectangle. */
	public static boolean contains(int x, int y, int w, int h) {
		return GameUtil.pointInRect(pressX, pressY, x, y, w, h);
	}
}
