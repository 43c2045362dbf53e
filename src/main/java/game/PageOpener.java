package game;

/**
 * The extra entry of a shop page's menu: opens the shop list.
 */
final class PageOpener implements Action {
	private final PageMenu menu;

	PageOpener(PageMenu menu) {
		this.menu = menu;
	}

	public void run() {
		new ShopEntry(0).run();
	}
}
