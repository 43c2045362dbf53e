package game;

/**
 * Other name under which callers reach the popup menu: the menu open last
 * (the popup sets it) and the one kept for later.
 */
final class MenuHelper {
	static BaseScreen activeMenu;
	static BaseScreen pendingMenu;

	/** Other name under which ScreenAction opens the popup menu (Screens.show). */
	static void showPages(java.util.Vector pages) {
		Screens.show(pages, 0);
	}
}
