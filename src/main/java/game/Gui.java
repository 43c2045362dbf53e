package game;

/**
 * The screen kept while the input dialog (InputDialog) is open.
 */
final class Gui {
	/**
	 * Static, so only one screen is kept at a time.
	 */
	static BaseScreen previousForm;
}
