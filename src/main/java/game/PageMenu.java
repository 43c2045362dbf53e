/*
 * Builds a menu vector and shows it through Screens; a shop entry, backed by a PageOpener for this
 * menu, is added only for pages whose title has the shop prefix.
 */
package game;

import java.util.Vector;

final class PageMenu implements Action {
    private final NamedBinding first;

    private final NamedBinding second;
    final GameDefaults page;

    PageMenu(GameDefaults page, NamedBinding first, NamedBinding second) {
        this.page = page;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Vector vector = new Vector();
        if (page.title.startsWith(Texts.shopPrefix())) {
            vector.addElement(new NamedBinding(Texts.shopLabel(),
                                           new PageOpener(this)));
        }
        // Both fixed bindings always follow any shop entry.
        vector.addElement(first);
        vector.addElement(second);
        Screens.show(vector, 0);
    }
}
