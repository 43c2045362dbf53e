package game;

/**
 * Removes all items held by the parent of the given list screen.
 */
final class ClearListCommand implements Action {
	private ListScreen list;

	ClearListCommand(ListScreen l) {
		list = l;
	}

	@Override
	public final void run() {
		// Empties the shared parent's collection, so every other holder of that parent's items
		// sees it cleared too.
		list.parent.items.removeAllElements();
	}
}
