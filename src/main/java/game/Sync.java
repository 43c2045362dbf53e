package game;

final class Sync implements Action {

    @Override
    public final void run() {
        // Only calls Engine.sync(), with no state of its own.
        Engine.sync();
    }
}
