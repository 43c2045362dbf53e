package game;

/**
 * Other name under which callers reach the message box and the prompt
 * (Dialogs).
 */
final class Scheduler {
	static void submit(String text) {
		Dialogs.showMessage(text);
	}

	static void schedule(String text, Action then) {
		Dialogs.prompt(text, then);
	}
}
