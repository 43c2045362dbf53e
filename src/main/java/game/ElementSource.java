package game;

import java.util.Vector;

/**
 * What a context menu is built from (ElementCollector): in mode 2 the entries of the selected
 * element, else the first and second entries.
 */
final class ElementSource {
	int mode;
	/**
	 * -1 means that no element is selected.
	 */
	int selectedIndex = -1;
	Vector entries = new Vector();
	/** The kind of the selected element (EntryType). */
	int selectedType;
	NamedBinding specialLabel;
	NamedBinding selectedLabel;
	NamedBinding commonLabel;
	NamedBinding firstLabel;
	NamedBinding secondLabel;
}
