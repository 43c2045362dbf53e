package game;

/**
 * Task that does nothing, for places where a Task is required.
 */
final class EmptyTask implements Task {
    @Override
    public final void run() {}
}
