package game;

/**
 * Other name under which item views reach the bag (EntityUpdater.inventory,
 * the same Vector).
 */
final class Levels {
	static final java.util.Vector defaultTiles = EntityUpdater.inventory;
	static final java.util.Vector tileList = EntityUpdater.inventory;
}
