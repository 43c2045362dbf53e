package game;

import java.util.Vector;

/**
 * Opens a two-entry menu whose entries act on this builder.
 */
final class HostMenu implements Action {
    final BaseScreen host;

    /**
     * The entries get this builder and reach the screen only through host.
     */
    HostMenu(BaseScreen host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Entry order matters: show gets index 0, so the action entry is first, before return.
        Vector v = new Vector();
        v.addElement(new NamedBinding(Texts.actionLabel(), new ClickAction(this)));
        v.addElement(new NamedBinding(Texts.returnLabel(), new ReturnAction(this)));
        MenuMeasurer.popup.show(v, 0);
    }
}
