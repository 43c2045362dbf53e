/*
 * Holds two labelled bindings fixed at construction and, when run, shows them as a two-entry menu
 * through Screens.show.
 */
package game;

import java.util.Vector;

final class TwoItemMenu implements Action {

    private final NamedBinding item1;
    private final NamedBinding item2;

    TwoItemMenu(NamedBinding first, NamedBinding second) {
        item1 = first;
        item2 = second;
    }

    @Override
    public final void run() {
        // Entries keep constructor order, first then second.
        Vector entries = new Vector<>();
        entries.addElement(item1);
        entries.addElement(item2);
        Screens.show(entries, 0);
    }
}
