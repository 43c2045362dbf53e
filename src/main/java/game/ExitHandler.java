package game;

/** The title screen's Exit entry: ends the MIDlet through MidletExit (the same act as TerrainExit). */
final class ExitHandler implements Action {
    /**
     * The screen argument is not stored, so the exit does not depend on it.
     */
    ExitHandler(Screen screen) {
    }

    @Override
    public final void run() {
        new MidletExit().run();
    }
}
