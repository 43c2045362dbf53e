package game;

/**
 * The main menu's shop entries: 0 the shop list, 1 the event shop, 2 the gift code, 3 the gift
 * boxes. The lists are asked for from the server, which fills the screens.
 */
final class ShopEntry implements Action {
	private final int kind;

	ShopEntry(int kind) {
		this.kind = kind;
	}

	public void run() {
		// The screen is shown before its request goes out.
		if (kind == 0) {
			Screens.show(new ShopItemList());
			GameController.getInstance().requestShop((byte) 0);
		} else if (kind == 1) {
			EventShop bill = new EventShop();
			bill.loading = true;
			bill.caption = Texts.waitingText();
			bill.open();
			// The page starts (or restarts, when it was ready) as it opens.
			new PageUpdater(bill).run();
			GameController.getInstance().requestShop((byte) 1);
		} else if (kind == 2) {
			// The gift code task gets a one-slot array and two prompt texts.
			InputDialog.instance.show(Texts.giftCodePrompt(), new GiftCodeTask(new String[1], " giftcode",
					new String[] { Texts.giftCodePrompt(), Texts.giftCodePrompt() }), new CancelAction(), 0);
		} else {
			// Any kind other than 0, 1 or 2 opens the gift boxes.
			GiftBoxScreen.titles = new String[] { Texts.giftBoxTitle() };
			Screens.show(new GiftBoxScreen());
		}
	}
}
