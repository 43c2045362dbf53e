package game;

/**
 * The level and label of the last kind and level choice (KindSelectCommand; the kind is
 * Session.selectedKind).
 */
final class Selection {
	static byte level;
	static String label;

	/**
	 * Sets both fields in one call, so level and label come from the same choice.
	 */
	static void apply(byte level, String label) {
		Selection.level = level;
		Selection.label = label;
	}
}
