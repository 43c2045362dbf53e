package game;

/**
 * Other name under which callers reach the input dialog (InputDialog.instance).
 */
final class Popup {
	/** The input dialog (InputDialog.instance), and the dialog last opened through it. */
	static final InputDialog shared = InputDialog.instance;
	static BaseScreen current;
}
