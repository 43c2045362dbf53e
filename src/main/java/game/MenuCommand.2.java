package game;

// Menu action bound to a screen; the state selects what it does.
public class MenuCommand implements Command {

    private final int state;
    private final Screen target;

    @Override
    public void execute() {
        {
            // State 0 toggles readiness while the screen's phase differs from the game's current
            // phase; once they match it dismisses the menu instead.
            if (state == 0) {
                if (target.phase != TerrainMidlet.game.currentPhase) {
                    // pending flips between 0 and 1, and the replacement item reuses state 0, so
                    // the next press undoes this one.
                    if (target.pending == 0) {
                        target.pending = 1;
                        target.resetItems();
                        Audio.play(Labels.title());
                        Menus.current().setVisible(true);
                        target.menuItem = new MenuItem(
                                "Hủy Sẵn sàng",
                                new MenuCommand(target, 0));
                    } else {
                        target.pending = 0;
                        target.resetItems();
                        target.menuItem = new MenuItem(
                                "Sẵn sàng",
                                new MenuCommand(target, 0));
                        Audio.play(Labels.title());
                        Menus.current().setVisible(false);
                    }
                } else {
                    // The cancel sound stops only when the flag count for this screen exceeds the
                    // game's limit; the menu is dismissed either way.
                    if (Flags.contains(target) > TerrainMidlet.game.limit) {
                        Audio.stop(Labels.cancel());
                    }
                    Menus.current().dismiss();
                }
            } else {
                // States other than 0, 3 and 6 do nothing.
                if (state == 3) {
                    target.refreshItems();
                } else {
                    if (state == 6) {
                        target.finishItems();
                    }
                }
            }
        }
    }

    public MenuCommand(Screen target, int state) {
        this.state = state;
        this.target = target;
    }
}
