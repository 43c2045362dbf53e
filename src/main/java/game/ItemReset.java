/*
 * Returns the shared GameDefaults to a start state: it is marked changed, stage is 1, every item
 * is inactive with a zero timestamp, and a binding is picked from three by the selection values.
 */
package game;

final class ItemReset implements Resettable {
	private GameDefaults defaults;

	private final NamedBinding left;

	private final NamedBinding right;

	private final NamedBinding middle;

	ItemReset(GameDefaults defaults, final NamedBinding left, final NamedBinding right, final NamedBinding middle) {
		this.defaults = defaults;
		this.left = left;
		this.right = right;
		this.middle = middle;
	}

	@Override
	public final void reset() {
		defaults.changed = true;
		defaults.stage = 1;
		// Each element is cast to Item, so any other element type makes reset throw
		// ClassCastException.
		for (int i = 0; i < defaults.items.size(); i++) {
			((Item) defaults.items.elementAt(i)).timestamp = 0L;
			((Item) defaults.items.elementAt(i)).active = false;
		}
		// Choose the binding from which selection slots are filled
		if (defaults.selection.first != -1
				&& defaults.selection.second != -1) {
			defaults.binding = left;
		} else if (defaults.selection.second == -1
				&& defaults.selection.first != -1) {
			// Right is picked only when first is set and second is -1; first at -1 always falls to
			// middle, whatever second holds.
			defaults.binding = right;
		} else {
			defaults.binding = middle;
		}
		defaults.centerKey = defaults.binding;
		defaults.target = null;
	}

}
