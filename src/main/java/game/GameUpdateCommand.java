package game;

/**
 * Runs one game update.
 */
final class GameUpdateCommand implements Command
{
    @Override
    public final void run() {
        Engine.update();
    }
}
