package game;

/**
 * Kinds of the elements of an ElementSource: a SPECIAL one gets an extra context-menu entry.
 */
final class EntryType {
	/**
	 * Compared with ElementSource.selectedType; any other value gets no extra entry.
	 */
	static final int SPECIAL = 1;
}
