package game;

import java.util.Vector;

/**
 * Other name under which callers show the popup menu (Screens).
 */
final class Menus {
	static void show(Vector entries, int selected) {
		Screens.show(entries, selected);
	}
}
