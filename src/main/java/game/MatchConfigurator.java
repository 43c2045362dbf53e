package game;

/** The main menu's Options entry: the options menu (OptionsMenu). */
final class MatchConfigurator implements Action {
    /**
     * The menu argument is not kept.
     */
    MatchConfigurator(MainMenu menu) {
    }

    @Override
    public final void run() {
        new OptionsMenu().run();
    }
}
