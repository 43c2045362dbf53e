package game;

import java.util.Vector;

/**
 * Shows exactly the two bindings given at construction, in order, with the first preselected.
 */
final class TwoItemMenu implements Action {

    private final NamedBinding item1;
    private final NamedBinding item2;

    TwoItemMenu(NamedBinding a, NamedBinding b) {
        item1 = a;
        item2 = b;
    }

    @Override
    public final void run() {
        Vector victor = new Vector<>();
        victor.addElement(item1);
        victor.addElement(item2);
        Screens.show(victor, 0);
    }
}
