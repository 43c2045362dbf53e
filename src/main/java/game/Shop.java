package game;

/**
 * Other name under which callers reach the shop's dialogs: settings is the
 * input dialog (InputDialog.instance) and menu opens it for the shop list (its owner),
 * dialogResult and savedMenu keep the dialog last opened, perform shows a message with one key
 * (Dialogs.prompt), init opens the shop list.
 */
final class Shop {
	static final Menu menu = new Menu();
	static final InputDialog settings = InputDialog.instance;
	static BaseScreen dialogResult;
	static Menu savedMenu;

	static void perform(String text, Action then) {
		Dialogs.prompt(text, then);
	}

	/** The input dialog as the shop list opens it; owner is the list whose chosen entry it acts on. */
	static final class Menu {
		Labeled owner;

		void perform(String text, Action ok, Action cancel, int mode) {
			InputDialog.instance.show(text, ok, cancel, mode);
		}
	}

	/** Opens the shop list; Limits.refresh asks for its entries. */
	static void init() {
		Screens.show(new ShopItemList());
	}

	/** Asks to apply a change (the equipment screen's leaving): OK runs ok, back runs cancel. */
	static void applyItem(String text, Action ok, Action cancel) {
		Dialogs.confirm(text, ok, cancel);
	}
}
