package game;

/**
 * The worn part of a slot of the local player: apply puts the part of the given id on (as
 * GlassGrid.createTile finds it), create makes an empty slot record.
 */
final class ItemSlots {
	static void apply(int kind, byte slot, long id) {
		// slot indexes tiles directly, so it must be within the array's length.
		TerrainMidlet.gameState.primaryGrid.tiles[slot] = GlassGrid.createTile((byte) kind, slot, id);
	}

	static Item create(byte kind, byte slot, int ownerId) {
		// kind is not stored in the new record.
		Item item = new Item();
		item.slot = slot;
		item.ownerId = ownerId;
		return item;
	}
}
