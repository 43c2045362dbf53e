package game;

// Does nothing when run.
final class EmptyTask implements Task {

    /**
     * The run method intentionally has an empty body, so running this task has no effect.
     */
    @Override
    public final void run() {
    }
}
