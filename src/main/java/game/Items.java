package game;

/**
 * Other name under which callers reach the items: their names and descriptors
 * (TileRenderer) and the use request (GameController.useItems).
 */
final class Items {
	static final String[] names = TileRenderer.NAMES;

	static void use(int[] items) {
		GameController.getInstance().useItems(items);
	}

	static TileRenderer lookup(int kind) {
		return TileRenderer.lookup(kind);
	}
}
