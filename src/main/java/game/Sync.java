package game;

final class Sync implements Action {

    @Override
    public final void run() {
        // Only calls Engine.sync(), exactly as Tick does, with no state of its own.
        Engine.sync();
    }
}
