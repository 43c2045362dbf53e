package game;

/**
 * Command that closes the game through the shared screen controller.
 */
final class ExitCommand implements Command {
    ExitCommand() {
    }

    /** The exit entry of the exit/settings menu. */
    ExitCommand(ExitSettingsMenu menu) {
    }

    @Override
    public final void run() {
        TerrainMidlet.quit();
    }
}
