package game;

/**
 * Action that does nothing, for places that require an Action.
 */
final class NoOpTask
implements Action {
    @Override
    public final void run() {}
}
