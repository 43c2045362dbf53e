package game;

/**
 * Running this action resets the settings given at construction to their defaults.
 */
final class ConfigResetter implements Action {
    private Settings config;

    ConfigResetter(Settings config) {
        this.config = config;
    }

    @Override
    public final void run() {
        // The static reset receives the instance given at construction.
        Settings.reset(config);
    }
}
