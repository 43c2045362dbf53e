package game;

/** Returns to the title screen, on its list (the key other screens use to come back to it). */
final class TitleHandler implements Action {
    private final Screen screen;

    TitleHandler(Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Order matters: back() runs first, so show() displays the list and not the page that was
        // open.
        screen.back();
        screen.show();
    }
}
