package game;

/**
 * Other name under which callers reach the texts (Texts): createEntry is the
 * back key's label.
 */
final class Catalog {
	static String createEntry() {
		return Texts.backLabel();
	}

	/** The question asked when the worn items changed (equipment screen). */
	static String current() {
		return Texts.applyChanges();
	}
}
