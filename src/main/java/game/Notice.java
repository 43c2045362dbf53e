package game;

/**
 * Other name under which callers show a notice (Dialogs.showMessage).
 */
final class Notice {
	static void show(String text) {
		Dialogs.showMessage(text);
	}
}
