package game;

/**
 * The select key of a list state (VectorState): takes the entry under the cursor as the selected
 * one.
 */
final class ItemHandler implements Action {
	private final VectorState state;

	ItemHandler(VectorState state) {
		this.state = state;
	}

	public void run() {
		// Copies the cursor position into the selection; the cursor itself is left unchanged.
		state.selected = state.index;
	}
}
