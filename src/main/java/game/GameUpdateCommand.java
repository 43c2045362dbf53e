package game;

/**
 * Runs one game update.
 */
final class GameUpdateCommand implements Action
{
    /**
     * Lets Engine.update be run wherever an Action is taken.
     */
    @Override
    public final void run() {
        Engine.update();
    }
}
