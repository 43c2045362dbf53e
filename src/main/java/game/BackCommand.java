package game;

/** The clock menu's back entry (BackAction). */
final class BackCommand implements Action {
    /**
     * The menu argument is ignored and nothing is stored.
     */
    BackCommand(ClockMenu menu) {
    }

    @Override
    public final void run() {
        new BackAction().run();
    }
}
