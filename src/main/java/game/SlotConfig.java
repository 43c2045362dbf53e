package game;

/** The ability slots' settings of a match: the uses of each slot (SlotInitializer). */
final class SlotConfig {
	/**
	 * Defaults to one use per slot.
	 */
	long limit = 1;
}
