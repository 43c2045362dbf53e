package game;

/**
 * Other name under which the first commit's callers reach the screen holder (Screens) and the
 * popup menu.
 */
final class ScreenManager {
	static final PopupMenu menu = MenuMeasurer.popup;

	static void show(BaseScreen screen) {
		Screens.show(screen);
	}
}
