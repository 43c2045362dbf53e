package game;

/**
 * The shop's dialogs: menu opens the input dialog (InputDialog.instance) for the shop list (its
 * owner), dialogResult and savedMenu keep the dialog last opened, init opens the shop list.
 */
final class Shop {
	static final Menu menu = new Menu();
	static BaseScreen dialogResult;
	static Menu savedMenu;

	/** The input dialog as the shop list opens it; owner is the list whose chosen entry it acts on. */
	static final class Menu {
		Labeled owner;

		/**
		 * Hands the text and both actions to the one shared input dialog.
		 */
		void perform(String text, Action ok, Action cancel, int mode) {
			InputDialog.instance.show(text, ok, cancel, mode);
		}
	}

	/** Opens the shop list; Limits.refresh asks for its entries. */
	static void init() {
		// Shows a new list each time; its entries arrive later.
		Screens.show(new ShopItemList());
	}
}
