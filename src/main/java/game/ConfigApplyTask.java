/*
 * An Action that, when run, feeds a Config's own stored value back into that config's apply
 * method.
 */
package game;

final class ConfigApplyTask implements Action {
    private Config config;

    ConfigApplyTask(Config config) {
        this.config = config;
    }

    @Override
    public final void run() {
        config.apply(config.value);
    }

    /** A setting that applies a value. */
    abstract static class Config {
        int value;

        abstract void apply(int value);
    }
}
