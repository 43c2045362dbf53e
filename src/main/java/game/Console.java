package game;

/**
 * Other name under which the first commit's callers show a notice (Dialogs.showMessage).
 */
final class Console {
	static void print(String text) {
		Dialogs.showMessage(text);
	}
}
