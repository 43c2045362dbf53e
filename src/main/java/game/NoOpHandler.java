package game;

/**
 * Despite its name, run still triggers a game update.
 */
final class NoOpHandler implements Command
{
    @Override
    public final void run() {
        Engine.update();
    }
}
