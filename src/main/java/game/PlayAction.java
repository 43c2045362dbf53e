package game;

/**
 * The item grid's "play" soft key: asks whether to send the marked items.
 */
final class PlayAction implements Action {
	private ItemGridScreen grid;

	PlayAction(ItemGridScreen grid) {
		this.grid = grid;
	}

	public void run() {
		// Only shows the send prompt on the grid; nothing is sent here.
		grid.show(Texts.sendItemsPrompt());
	}
}
