package game;

/**
 * Other name under which callers reach the texts (Texts).
 */
final class Strings {
	static String startLabel() { return Texts.startLabel(); }
	static String optionsLabel() { return Texts.optionsLabel(); }
	static String helpLabel() { return Texts.helpLabel(); }
	static String exitLabel() { return Texts.exitLabel(); }
	static String backLabel() { return Texts.backLabel(); }
	static String titleLabel() { return Texts.titleLabel(); }
	static String[] loadLabels() { return Texts.loadLabels(); }
	static String resumeMessage() { return Texts.resumeMessage(); }
	static String close() { return Texts.closeLabel(); }
	static String select() { return Texts.selectLabel(); }
	static String emptyItemMessage() { return Texts.emptyItemMessage(); }
	static String noItemMessage() { return Texts.noItemMessage(); }
	static String fullMessage() { return Texts.fullMessage(); }
	static String suffix() { return Texts.suffix(); }
}
