package game;

final class MenuWriter implements Task {

    @Override
    public final void execute() {
        // Writes count plus one, truncated to a byte; a count of 3 writes 4.
        Protocol.getWriter().writeByte((byte) (menu.count + 1));
        Host.send(Settings.getLabel());
    }

    MenuWriter(MenuBuilder menu) {
        this.menu = menu;
    }

    private MenuBuilder menu;
}
