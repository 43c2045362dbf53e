/*
 * Deletes the list item at the entry's index if that index is in range, then resets the scroll
 * offset.
 */
package game;

final class EntryTask implements Action {
	private Entry entry;
	EntryTask(Entry entry) {
		this.entry = entry;
	}
	@Override
	public final void run() {
		if (entry.list.index >= 0 && entry.list.index < entry.list.items.size()) {
			entry.list.items.removeElementAt(entry.list.index);
		}
		// Example: 5 items with screenHeight 300 gives 200 - 200 = 0.
		entry.list.scroll = entry.list.items.size() * 40 - (Config.screenHeight - 100);
	}

	/** The entry whose list this edits. */
	static final class Entry {
		EntryList list;
	}

	static final class EntryList {
		int index;
		java.util.Vector items = new java.util.Vector();
		int scroll;
	}
}
