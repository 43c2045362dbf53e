package game;

/**
 * Applies the config's own current value back through its apply method each time it runs.
 */
final class Task implements Action {
    private Config config;

    Task(Config config) {
        this.config = config;
    }

    @Override
    public final void execute() {
        config.apply(config.value);
    }
}
