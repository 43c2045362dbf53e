package game;

/**
 * Other name under which callers show a notice (Dialogs.showMessage).
 */
final class Console {
	static void print(String text) {
		Dialogs.showMessage(text);
	}
}
