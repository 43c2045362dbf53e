package game;

/**
 * Other name under which callers read the interface texts (Texts).
 */
final class Labels {
	static String title() {
		return Texts.title();
	}

	static String getTitle() {
		return Texts.messageTitle();
	}

	static String label() {
		return Texts.label();
	}

	static String actionLabel() {
		return Texts.actionLabel();
	}

	static String returnLabel() {
		return Texts.returnLabel();
	}

	static String start() { return Texts.startLabel(); }
	static String options() { return Texts.optionsLabel(); }
	static String sound() { return Texts.soundLabel(); }
	static String quit() { return Texts.quitLabel(); }
	static String busy() { return Texts.busyMessage(); }
	static String label1() { return Texts.startLabel(); }
	static String label2() { return Texts.optionsLabel(); }
	static String label3() { return Texts.gamesLabel(); }
	static String label4() { return Texts.quitLabel(); }
	static String showTimeLabel() { return Texts.showTimeLabel(); }
	static String showDateLabel() { return Texts.showDateLabel(); }
	static String exitLabel() { return Texts.exitLabel(); }
	static String backLabel() { return Texts.backLabel(); }

	/** The shop entry's label and the title prefix that offers it (PageMenu). */
	static String getLabel() {
		return Texts.shopLabel();
	}

	/** The equipment screen's centre and right soft keys and its exit label (character area). */
	static String resume() { return Texts.equipLabel(); }
	static String exit() { return Texts.backLabel(); }
	static String play() { return Texts.sendLabel(); }
}
