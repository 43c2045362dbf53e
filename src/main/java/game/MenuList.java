/*
 * Action that shows a popup of numbered entries, one for each item in the owner menu's list.
 */
package game;

import java.util.Vector;

final class MenuList implements Action {
    final MainMenu owner;

    MenuList(MainMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Vector items = new Vector();
        for (int i = 0; i < this.owner.items.size(); i++) {
            // Labels count from 1 while indexes start at 0, so item 0 is shown as label 1.
            NamedBinding item = new NamedBinding(Texts.label() + " "
                    + (i + 1), new MenuAction(this, i));
            items.addElement(item);
        }
        MenuMeasurer.popup.show(items, 0);
    }
}
