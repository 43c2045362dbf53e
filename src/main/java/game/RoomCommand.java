package game;

// Menu action bound to a screen; the state selects what it does.
public class RoomCommand implements Action {

    /**
     * 0 toggles ready, 3 refreshes the items and 6 finishes them. Other values do nothing.
     */
    private final int state;
    private final HomeScreen target;

    @Override
    public void run() {
        {
            // State 0 toggles readiness while the screen's phase differs from the game's current
            // phase; once they match it dismisses the menu instead.
            if (state == 0) {
                if (target.phase != HomeScreen.PLAYING) {
                    // readyState flips between 0 and 1, and the replacement item reuses state 0, so
                    // the next press undoes this one.
                    if (target.readyState == 0) {
                        target.readyState = 1;
                        target.resetItems();
                        SoundManager.play(2);
                        target.sendReady();
                        // The centre key gets the new label, backed by a fresh state-0 command.
                        target.menuItem = new NamedBinding(
                                "Hủy Sẵn sàng",
                                new RoomCommand(target, 0));
                        target.centerKey = target.menuItem;
                    } else {
                        target.readyState = 0;
                        target.resetItems();
                        target.menuItem = new NamedBinding(
                                "Sẵn sàng",
                                new RoomCommand(target, 0));
                        target.centerKey = target.menuItem;
                        SoundManager.play(2);
                        target.sendReady();
                    }
                } else {
                    // Sound 1 plays only when the screen lists more slots than there are seats;
                    // the menu is dismissed either way.
                    if (target.slots.size() > HomeScreen.SEATS) {
                        SoundManager.play(1);
                    }
                    Dialogs.close();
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

    /**
     * The state is fixed at construction, so one instance always does the same thing.
     */
    public RoomCommand(HomeScreen target, int state) {
        this.state = state;
        this.target = target;
    }
}
