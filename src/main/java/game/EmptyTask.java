package game;

/**
 * Task that does nothing, for places where an Action is required.
 */
final class EmptyTask implements Action {
    @Override
    public final void run() {}
}
