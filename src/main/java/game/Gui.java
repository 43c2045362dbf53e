package game;

/**
 * Other name under which callers reach the input dialog (InputDialog) and
 * the screen kept while it is open.
 */
final class Gui {
	static final InputDialog activeForm = InputDialog.instance;
	static BaseScreen previousForm;

	/** The title screen's page, laid out again (Screen.refreshLayout). */
	static void refresh() {
		Screen.refreshLayout();
	}

	static void show(BaseScreen screen) {
		Screens.show(screen);
	}

	/** A message with one key that runs then (Dialogs.prompt). */
	static void showMessage(String text, Action then) {
		Dialogs.prompt(text, then);
	}

	/** A status message (Dialogs.showMessage). */
	static void showStatus(String text) {
		Dialogs.showMessage(text);
	}
}
