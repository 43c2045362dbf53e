package game;

final class MenuAction implements Task {

    private final MainMenu menu;

    MenuAction(final MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        // Nothing to act on when the list is empty; without this guard elementAt below would
        // throw.
        if (MainMenu.items.size() == 0) return;
        Options options;
        options = (Options) MainMenu.items.elementAt(MainMenu.index);
        MainMenu.open(options.items, options.mode);
        // Enabled options show a message screen and return early, skipping the form path.
        if (options.enabled) {
            Util.message(Labels.title() + ":", new MatchFormatList(menu, options), new Placeholder(), 0);
            Util.state = Util.screen;
            return;
        }
        Cache.menu = menu.entry;
        Forms.create().show(menu.entry, options.items, "");
        Util.log(Labels.text());
    }
}
