package game;

/**
 * Other name under which item views reach the bag (EquipmentScreen.inventory,
 * the same Vector).
 */
final class Levels {
	static final java.util.Vector defaultTiles = EquipmentScreen.inventory;
	static final java.util.Vector tileList = EquipmentScreen.inventory;
}
