package game;

/**
 * Action that does nothing, for slots that need an Action but no effect.
 */
final class NoOpAction implements Action {
    @Override
    public final void run() {
    }
}
