package game;

/** The title screen's Help entry: shows the help text with the Back key. */
final class HelpHandler implements Action {
    private final Screen screen;

    HelpHandler(Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The screen passed at construction is used as is; a null screen throws here.
        screen.help();
    }
}
