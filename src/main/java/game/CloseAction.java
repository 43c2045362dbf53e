package game;

/**
 * Close key of the gift-box grid: back to the screen the grid was opened from.
 */
final class CloseAction implements Action {
	private final GiftBoxScreen state;

	CloseAction(GiftBoxScreen state) {
		this.state = state;
	}

	public void run() {
		// Shows whatever back holds when the key runs, not at construction.
		Screens.show(state.back);
	}
}
