package game;

import java.util.Vector;

/** A list of value rows (slots, Rows) with the chosen one (selectedIndex, -1 for none): what the value editors act on. */
final class SlotMenu {
    final Vector slots = new Vector();
    /**
     * -1 means nothing is chosen, so editors must check it before indexing slots.
     */
    int selectedIndex = -1;
}
