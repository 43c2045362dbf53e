package game;

/** The fourth entry of the model menu: ends the MIDlet (TerrainExit). */
final class ModelExitEntry implements Action {
    ModelExitEntry() {
    }

    @Override
    public final void run() {
        // A new TerrainExit on every run; this entry keeps no state.
        new TerrainExit().run();
    }
}
