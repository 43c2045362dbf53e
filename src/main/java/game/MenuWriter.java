package game;

final class MenuWriter implements Action {

    @Override
    public final void run() {
        // Writes count plus one, truncated to a byte; a count of 3 writes 4.
        // Then the entry's label.
        GameController.getInstance().sendMenu((byte) (menu.cursor + 1),
                ((NamedBinding) menu.entries.elementAt(menu.cursor)).label);
    }

    MenuWriter(Menu menu) {
        this.menu = menu;
    }

    private Menu menu;
}
