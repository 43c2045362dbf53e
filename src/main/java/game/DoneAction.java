package game;

/**
 * "Xong" of the gift-box grid: the box under the cursor is the chosen one; the grid then offers
 * select (open it) and close.
 */
final class DoneAction implements Action {
	private final GiftBoxScreen state;

	DoneAction(GiftBoxScreen state) {
		this.state = state;
	}

	public void run() {
		// The scroll position becomes the chosen box; loaded must be set before buildMenu runs.
		state.id = state.scroll;
		state.loaded = true;
		state.buildMenu();
	}
}
