package game;

/**
 * Other name under which callers reach the in-match menus: the popup menu
 * (menu), the input dialog of the shot power (powerPanel) and storing the options (loadSettings).
 * The MIDP Canvas is imported by single-type import where it is meant (Config).
 */
final class Canvas {
	static final PopupMenu menu = MenuMeasurer.popup;
	static final InputDialog powerPanel = InputDialog.instance;

	static void loadSettings() {
		Settings.apply();
	}
}
