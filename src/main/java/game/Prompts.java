package game;

/**
 * Other name under which callers read the confirmation question (Texts).
 */
final class Prompts {
	static String message() {
		return Texts.confirmText();
	}
}
