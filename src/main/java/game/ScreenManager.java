package game;

/**
 * Other name under which callers reach the screen holder (Screens) and the
 * popup menu.
 */
final class ScreenManager {
	static final PopupMenu menu = MenuMeasurer.popup;

	static void show(BaseScreen screen) {
		Screens.show(screen);
	}

	/** Other name of Screens.show (MenuStartAction). */
	static void setCurrent(BaseScreen screen) {
		Screens.show(screen);
	}

	/** The battle screen of the running match (SlotInitializer). */
	static BattleScreen screen() {
		return BattleScreen.instance;
	}

	/** The name entry's field holder (the input dialog; NameSubmitAction). */
	static final InputDialog nameEntry = InputDialog.instance;
}
