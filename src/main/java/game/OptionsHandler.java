package game;

/** The title screen's Options entry: opens the sound page (SoundScreen). */
final class OptionsHandler implements Action {
    private final Screen screen;

    OptionsHandler(Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // A new SoundScreen is built on every press, over the screen given at construction.
        new SoundScreen(screen).run();
    }
}
