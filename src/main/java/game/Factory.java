package game;

/**
 * Other name under which the first commit's callers make the label of a list's select key
 * (Texts).
 */
final class Factory {
	static String newMenuTarget() {
		return Texts.selectLabel();
	}
}
