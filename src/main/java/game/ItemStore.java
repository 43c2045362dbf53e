package game;

import java.util.Vector;

/**
 * The loaded items (LoadTask fills it, ItemClearTask empties it).
 */
final class ItemStore {
	static Vector items = new Vector();

	static void load(Vector loaded) {
		// Keeps the given Vector itself, so clear() also empties the caller's Vector.
		items = loaded;
	}

	static void clear() {
		items.removeAllElements();
	}
}
