/*
 * Opens the shared popup menu with the two given entries in order; the index 2 lies past both, so
 * show selects the first.
 */
package game;

import java.util.Vector;

final class PairMenu implements Action {

	private final NamedBinding first;
	private final NamedBinding second;

	PairMenu(NamedBinding first, NamedBinding second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		Vector vector = new Vector();
		vector.addElement(first);
		vector.addElement(second);
		MenuMeasurer.popup.show(vector, 2);
	}
}
