package game;

/**
 * Other name under which callers reach the texts (Texts).
 */
final class Text {
	static String nameRequired() {
		return Texts.nameMissing();
	}

	static String confirmRequired() {
		return Texts.passwordMissing();
	}

	static String submitPrompt() {
		return Texts.submitPrompt();
	}

	/** The name entry (character area). */
	static String nameTooShort() { return Texts.nameTooShort(); }
	static String nameSaved() { return Texts.nameSaved(); }
}
