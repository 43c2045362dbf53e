package game;

/**
 * Other name under which callers reach the input dialog
 * (InputDialog.instance) and the dialog on screen.
 */
final class UiManager {
	static final InputDialog inputDialog = InputDialog.instance;
	static BaseScreen currentDialog;
}
