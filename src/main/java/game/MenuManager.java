package game;

/**
 * Other name under which callers reach the popup menu.
 */
final class MenuManager {
	static final PopupMenu instance = MenuMeasurer.popup;

	/** Closes the open dialog or menu (the ability slots' setup ends with it). */
	static void reset() {
		Dialogs.close();
	}
}
