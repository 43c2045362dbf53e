/*
 * Builds a menu of four entries, in this order: show time, show date, exit and back. It then hands
 * the menu to Screens.show.
 */
package game;

import java.util.Vector;

final class ClockMenu implements Action {

    final Platform platform;

    ClockMenu(Platform p) {
        this.platform = p;
    }

    @Override
    public final void run() {
        Vector v = new Vector<>();
        
        // The time, date and back commands get this menu object, and the exit command gets nothing
        // from it.
        v.addElement(new NamedBinding(Texts.showTimeLabel(),  new ShowTimeCommand(this)));
        v.addElement(new NamedBinding(Texts.showDateLabel(),  new ShowDateCommand(this)));
        v.addElement(new NamedBinding(Texts.exitLabel(),      new ExitCommand()));
        v.addElement(new NamedBinding(Texts.backLabel(),      new BackCommand(this)));
        
        
        Screens.show(v, 0);
    }
}
