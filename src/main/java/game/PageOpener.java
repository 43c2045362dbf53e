package game;

/**
 * The extra entry of a shop page's menu: asks how many entries the shop list shows, then
 * ParseShortTask (the dialog's OK) opens the shop list with that limit.
 */
final class PageOpener implements Action {
	private final PageMenu menu;

	PageOpener(PageMenu menu) {
		this.menu = menu;
	}

	public void run() {
		// Fresh OK and cancel actions are built on each press, and the limit is parsed only when
		// OK runs.
		InputDialog.instance.show(Texts.shopLabel(), new ParseShortTask(), new CancelAction(), 1);
	}
}
