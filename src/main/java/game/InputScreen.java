package game;

/**
 * Other name under which callers reach the input dialog (InputDialog).
 */
final class InputScreen {
	static final InputDialog instance = InputDialog.instance;
}
