package game;

/**
 * Other name under which callers make the label of a list's select key
 * (Texts).
 */
final class Factory {
	static String newMenuTarget() {
		return Texts.selectLabel();
	}
}
