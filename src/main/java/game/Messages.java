package game;

/**
 * Other name under which the first commit's callers reach the texts (Texts).
 */
final class Messages {
	static String getNameMissing() {
		return Texts.nameMissing();
	}

	static String getPasswordMissing() {
		return Texts.passwordMissing();
	}

	static String getLoginTitle() {
		return Texts.loginTitle();
	}

	static String getRegisterTitle() {
		return Texts.registerTitle();
	}

	static String emptyLabel() {
		return Texts.emptyLabel();
	}
}
