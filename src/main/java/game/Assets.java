package game;

/**
 * Other name under which callers reach the texts (Texts) and screens (Screens)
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

	/** The item icons' image (EventShop's tile height is a sixteenth of it). */
	static final javax.microedition.lcdui.Image image = Images.get("/items.png");

	/** Other names under which the banner reaches the text font (Fonts.normal). */
	static final Fonts font = Fonts.normal;
	static final Fonts textFont = Fonts.normal;

	/** The five stat icons, 16x16 each, stacked (equipment screen's comparison panel). */
	static final javax.microedition.lcdui.Image sprites = Images.get("/stat_icons.png");
	/** The turn clock's badge icons (CountBadge) and a dropped item's box (Cell). */
	static final javax.microedition.lcdui.Image[] icons = { Images.get("/badge0.png"), Images.get("/badge1.png") };
	static final javax.microedition.lcdui.Image cellImage = Images.get("/cell.png");
}
