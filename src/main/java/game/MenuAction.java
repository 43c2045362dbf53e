package game;

final class MenuAction implements Task {

    private final MenuList menu;
    private final int index;

    MenuAction(final MenuList menu, final int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public final void run() {
        // Nothing to act on when the list is empty; without this guard elementAt below would
        // throw.
        if (menu.owner.items.size() == 0) return;
        Options options;
        options = (Options) menu.owner.items.elementAt(index);
        // Enabled options show a message screen and return early, skipping the form path.
        if (options.enabled) {
            InputDialog.instance.show(Texts.title() + ":", GameList.instance, new CancelAction(), 0);
            Screens.current = InputDialog.instance;
            return;
        }
        Screens.show(options.items, options.mode);
    }
}
