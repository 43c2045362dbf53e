/*
 * Action that shows the shared popup listing its two bindings.
 */
package game;

import java.util.Vector;

final class MenuEntries implements Action {

    private final NamedBinding first;
    private final NamedBinding second;

    MenuEntries(NamedBinding first, NamedBinding second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Builds a fresh vector on each run, with the first binding before the second.
        Vector items = new Vector();
        items.addElement(first);
        items.addElement(second);
        MenuMeasurer.popup.show(items, 2);
    }
}
