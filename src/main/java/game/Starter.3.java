package game;

/**
 * Always starts the shared Config, ignoring any per-instance state.
 */
final class Starter implements Action {
    @Override
    public final void execute() {
        Config.shared.start();
    }
}
