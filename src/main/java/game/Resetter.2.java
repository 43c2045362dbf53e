package game;

/**
 * Running this action resets the Config given at construction.
 */
final class Resetter implements Action {
    private Config config;

    Resetter(Config config) {
        this.config = config;
    }

    @Override
    public final void execute() {
        config.reset();
    }
}
