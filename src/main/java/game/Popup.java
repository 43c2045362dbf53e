package game;

/**
 * Other name under which callers reach the open popup (Dialogs): close()
 * closes the message box or input dialog that is showing.
 */
final class Popup {
	static final Popup instance = new Popup();

	void close() {
		Dialogs.close();
	}

	/** The input dialog (InputDialog.instance), and the dialog last opened through it. */
	static final InputDialog shared = InputDialog.instance;
	static BaseScreen current;
}
