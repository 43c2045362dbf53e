package game;

/** The clock menu's show-time entry: shows the time and date (TimeMessage). */
final class ShowTimeCommand implements Action {
    ShowTimeCommand(ClockMenu menu) {
    }

    @Override
    public final void run() {
        // Shows the same message as the show-date entry, a new one on each run.
        new TimeMessage().run();
    }
}
