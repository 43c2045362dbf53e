/*
 * Builds an action menu for an equipment screen and shows it: a renew option if the selected
 * item's state is 0, an entry option whenever items exist, and a default option always.
 */
package game;

import java.util.Vector;

final class MenuCommand implements Action {
	final EquipmentScreen screen;

	MenuCommand(EquipmentScreen screen) {
		this.screen = screen;
	}

	// Builds the option list from the screen's state and shows it.
	@Override
	public final void run() {
		Vector<NamedBinding> v = new Vector<NamedBinding>();
		// This check comes first so that getSelectedItem is only called when the list has at least
		// one item.
		if (screen.items.size() != 0) {
			if (screen.getSelectedItem().state == 0) {
				v.addElement(new NamedBinding("Gia h\u1ea1n", new RenewCommand(this)));
			}
			v.addElement(new NamedBinding(Texts.entryOptionLabel(), new EntryOptionCommand(this)));
		}
		v.addElement(new NamedBinding(Texts.defaultOptionLabel(), new DefaultOptionCommand(this)));
		Screens.show(v, 0);
	}
}
