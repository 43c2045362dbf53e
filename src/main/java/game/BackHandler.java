package game;

/** The title screen's Back key: from the help or sound page back to the list. */
final class BackHandler implements Action {
    private final Screen screen;

    BackHandler(Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Leaves the help or sound page through the title screen's own back().
        screen.back();
    }
}
