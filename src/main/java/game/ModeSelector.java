package game;

final class ModeSelector
implements Action {
    @Override
    public final void run() {
        // Overwrites the shared static Config.mode field every time run is invoked.
        Config.mode = 3;
    }
}
