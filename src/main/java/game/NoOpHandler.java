package game;

/**
 * Despite its name, execute still triggers a game update.
 */
final class NoOpHandler implements Command
{
    @Override
    public final void run() {
        Engine.update();
    }
}
