package game;

/** The clock menu's show-date entry: shows the time and date (TimeMessage). */
final class ShowDateCommand implements Action {
    ShowDateCommand(ClockMenu menu) {
    }

    @Override
    public final void run() {
        // Shows the same message as the show-time entry, a new one on each run.
        new TimeMessage().run();
    }
}
