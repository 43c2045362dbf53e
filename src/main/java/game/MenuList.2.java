package game;

import java.util.Vector;

final class MenuList implements Action {

	private final NamedBinding first;
	private final NamedBinding second;

	MenuList(NamedBinding first, NamedBinding second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void execute() {
		Vector vector = new Vector();
		vector.addElement(first);
		vector.addElement(second);
		// Shows exactly two entries, first then second, in insertion order.
		MenuManager.instance.show(vector, 2);
	}
}
