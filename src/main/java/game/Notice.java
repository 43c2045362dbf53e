package game;

/**
 * Other name under which the first commit's callers show a notice (Dialogs.showMessage).
 */
final class Notice {
	static void show(String text) {
		Dialogs.showMessage(text);
	}
}
