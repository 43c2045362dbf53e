package game;

final class EngineInitTask
        implements Task {
    @Override
    public final void run() {
        // Delegates entirely to Engine.init; this task holds no state of its own.
        Engine.init();
    }
}
