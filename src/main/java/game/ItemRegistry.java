package game;

/**
 * Other name under which callers reach the item data request
 * (GameController.requestResource).
 */
final class ItemRegistry {
	private static final ItemRegistry instance = new ItemRegistry();

	static ItemRegistry getInstance() {
		return instance;
	}

	void register(byte type, int id, byte extra) {
		GameController.getInstance().requestResource(type, id, extra);
	}
}
