package game;

final class Sync implements Task {

    @Override
    public final void run() {
        // Only calls Engine.sync(), exactly as Tick does, with no state of its own.
        Engine.sync();
    }
}
