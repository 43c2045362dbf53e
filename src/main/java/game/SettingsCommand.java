package game;

/** The settings entry: opens the options menu (OptionsMenu). */
final class SettingsCommand implements Action {
    SettingsCommand(ExitSettingsMenu menu) {
    }

    @Override
    public final void run() {
        // Opens a new options menu on every run.
        new OptionsMenu().run();
    }
}
