package game;

/**
 * Other name under which callers show a notice (Dialogs.showMessage).
 */
final class Notifier {
	static void show(String text) {
		Dialogs.showMessage(text);
	}

	static void showMessage(String text) {
		Dialogs.showMessage(text);
	}

	private static final Notifier instance = new Notifier();

	static Notifier get() {
		return instance;
	}
}
