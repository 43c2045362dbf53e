package game;

/** The main menu's Quit entry: ends the MIDlet (TerrainExit). */
final class QuitAction implements Action {
    QuitAction() {
    }

    @Override
    public final void run() {
        new TerrainExit().run();
    }
}
