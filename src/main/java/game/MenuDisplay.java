package game;

import java.util.Vector;

/**
 * Other name under which callers show the popup menu (Screens.show).
 */
final class MenuDisplay {
	static void show(Vector entries, int selected) {
		Screens.show(entries, selected);
	}
}
