package game;

/**
 * Command that closes the game through the shared screen controller.
 */
final class ExitCommand implements Command {
    @Override
    public final void execute() {
        Screens.exit();
    }
}
