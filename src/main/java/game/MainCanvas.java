package game;

/**
 * Other name under which callers reach the main canvas (Config): the screen
 * size (set by Config.resize), the key and pointer state (Input keeps it equal) and messages.
 */
final class MainCanvas {
	static int screenWidth;
	static int screenHeight;
	static int width;
	static int height;
	static final boolean[] keys = Input.keys;
	static int pointerX;
	static int pointerY;
	static int pointerPressY;
	static boolean pointerDragged;
	static boolean pointerReleased;

	static void showMessage(String text) {
		Dialogs.showMessage(text);
	}

	static void showNotice(String text) {
		Dialogs.showMessage(text);
	}
}
