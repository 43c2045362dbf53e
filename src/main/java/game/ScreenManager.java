package game;

/**
 * Other name under which callers reach the popup menu, the battle screen
 * and the input dialog.
 */
final class ScreenManager {
	static final PopupMenu menu = MenuMeasurer.popup;

	/** The battle screen of the running match (SlotInitializer). */
	static BattleScreen screen() {
		return BattleScreen.instance;
	}

	/** The name entry's field holder (the input dialog; NameSubmitAction). */
	static final InputDialog nameEntry = InputDialog.instance;
}
