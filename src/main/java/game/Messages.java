package game;

/**
 * Other name under which callers reach the texts (Texts).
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

	/** The input dialog (InputDialog.instance; ApplySettingsAction reads its text). */
	static final InputDialog dialog = InputDialog.instance;

	/** The reward lines (LogEntry). */
	static String entryPrefix() {
		return Texts.entryPrefix();
	}

	static String amountSuffix() {
		return Texts.amountSuffix();
	}

	static String statusMessage() {
		return Texts.statusMessage();
	}

	/** The change of password (character area). */
	static String emptyInput() { return Texts.emptyInput(); }
	static String success() { return Texts.success(); }
	static String mismatch() { return Texts.mismatch(); }
}
