package game;

/**
 * The select key of the item picker: stores the selected item.
 */
final class SelectAction implements Action {
	private final GameScreen screen;

	/**
	 * Forwards the select key to the screen, which stores the chosen item.
	 */
	SelectAction(GameScreen screen) {
		this.screen = screen;
	}

	public void run() {
		screen.selectItem();
	}
}
