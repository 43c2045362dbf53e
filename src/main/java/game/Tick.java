package game;

final class Tick implements Action {

    @Override
    public final void run() {
        // Only calls Engine.sync(), exactly as Sync does, with no state of its own.
        Engine.sync();
    }
}
