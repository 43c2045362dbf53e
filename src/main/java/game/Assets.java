package game;

/**
 * Other name under which the first commit's callers reach the texts (Texts) and screens (Screens)
 * that their dialogs and screens show.
 */
final class Assets {
	/** Texts.loading() (EngineStartTask). */
	static String load() {
		return Texts.loading();
	}

	/** Texts.startLabel() (StartupTask). */
	static String primary() {
		return Texts.startLabel();
	}

	/** Texts.config() (Booter). */
	static String getConfig() {
		return Texts.config();
	}

	/** Texts.level() (LevelScheduleAction). */
	static String getLevel() {
		return Texts.level();
	}

	/** Screens.previous, the screen shown before the current one (ShowTask). */
	static BaseScreen get() {
		return Screens.previous;
	}

	/** The item icons' image (Bill's tile height is a sixteenth of it). */
	static final javax.microedition.lcdui.Image image = Images.get("/items.png");
}
