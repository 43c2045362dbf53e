package game;

import java.util.Vector;

/**
 * Builds the four-entry main menu; the entries appear in the order they are added, with show time
 * first and back last.
 */
final class ClockMenu implements Action {

    final BaseScreen platform;

    ClockMenu(BaseScreen p) {
        this.platform = p;
    }

    @Override
    public final void run() {
        Vector v = new Vector<>();
        
        v.addElement(new NamedBinding(Texts.showTimeLabel(),  new TimeMessage()));
        v.addElement(new NamedBinding(Texts.showDateLabel(),  new TimeMessage()));
        v.addElement(new NamedBinding(Texts.exitLabel(),      new ExitCommand()));
        v.addElement(new NamedBinding(Texts.backLabel(),      new BackAction()));
        
        
        Screens.show(v, 0);
    }
}
