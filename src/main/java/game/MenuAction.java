/*
 * Selects a main-menu entry, storing its index in the shared static MainMenu.index, showing that
 * entry's Options items, and for enabled entries opening an input dialog.
 */
package game;

final class MenuAction implements Action {

    private final MainMenu menu;
    private final int index;

    MenuAction(final MainMenu menu) {
        this.menu = menu;
        // Copies the shared index as it stands now, so later changes don't affect this action.
        this.index = MainMenu.index;
    }

    /** The numbered list's entry i (MenuList): the owner's option node i. */
    MenuAction(final MenuList list, final int index) {
        this.menu = list.owner;
        this.index = index;
    }

    @Override
    public final void run() {
        MainMenu.index = index;
        // The index is stored even when the list is empty; returning here avoids elementAt failing
        // on an empty vector.
        if (MainMenu.items.size() == 0) return;
        Options options;
        options = (Options) MainMenu.items.elementAt(MainMenu.index);
        Screens.show(options.items, options.mode);
        if (options.enabled) {
            InputDialog.instance.show(Texts.title() + ":", new MatchFormatList(menu, options), new CancelAction(), 0);
            return;
        }
    }
}
