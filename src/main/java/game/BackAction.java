package game;

/**
 * Back key: returns to the screen the current one was opened from (for a shop page, the screen
 * it slid in over; else the screen that was current when the key was made).
 */
final class BackAction implements Action {
	private final GameDefaults page;
	private final BaseScreen back;

	BackAction() {
		this.page = null;
		this.back = Screens.current;
	}

	BackAction(GameDefaults page) {
		this.page = page;
		this.back = null;
	}

	public void run() {
		// The page's back screen is looked up on each run; the plain form keeps the screen from
		// construction.
		Screens.show(page != null ? page.backdrop.screen : back);
	}
}
