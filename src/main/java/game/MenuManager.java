package game;

/**
 * Other name under which the first commit's callers reach the popup menu.
 */
final class MenuManager {
	static final PopupMenu instance = MenuMeasurer.popup;
}
