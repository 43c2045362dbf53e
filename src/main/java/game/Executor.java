package game;

/**
 * Other name under which callers reach the dialogs (Dialogs).
 */
final class Executor {
	static void run(String text, Action then) {
		Dialogs.prompt(text, then);
	}

	static void showMessage(String text) {
		Dialogs.showMessage(text);
	}
}
