package game;

final class MenuWriter implements Task {

    @Override
    public final void run() {
        // Writes count plus one, truncated to a byte; a count of 3 writes 4.
        // Then the entry's label.
        GameController.getInstance().sendMenu((byte) (menu.count + 1),
                ((NamedBinding) menu.pending.elementAt(menu.count)).label);
    }

    MenuWriter(Menu menu) {
        this.menu = menu;
    }

    private Menu menu;
}
