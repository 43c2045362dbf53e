package game;

final class Tick implements Task {

    @Override
    public final void run() {
        // Only calls Engine.sync(), exactly as Sync does, with no state of its own.
        Engine.sync();
    }
}
