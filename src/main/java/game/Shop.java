package game;

/**
 * Other name under which the first commit's callers reach the shop's dialogs: menu and settings
 * are the input dialog (InputDialog.instance), dialogResult and savedMenu the dialog last opened,
 * perform the message with one key (Dialogs.prompt), init opens the shop list.
 */
final class Shop {
	static final InputDialog menu = InputDialog.instance;
	static final InputDialog settings = InputDialog.instance;
	static BaseScreen dialogResult;
	static BaseScreen savedMenu;

	static void perform(String text, Action then) {
		Dialogs.prompt(text, then);
	}

	/** Opens the shop list; Limits.refresh asks for its entries. */
	static void init() {
		Screens.show(new ShopItemList());
	}
}
