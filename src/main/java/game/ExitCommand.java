package game;

/**
 * Command that closes the game: the MIDlet ends.
 */
final class ExitCommand implements Command {
    @Override
    public final void run() {
        TerrainMidlet.quit();
    }
}
