package game;

/** The fourth entry of the model menu: ends the MIDlet (TerrainExit). */
final class Action3 implements Action {
    Action3() {
    }

    @Override
    public final void run() {
        new TerrainExit().run();
    }
}
