package game;

/**
 * Holds no state; each run shows the shared Screen.current.
 */
final class Starter
    implements Action
{

    Starter()
    {
    }

    @Override
    public final void run()
    {
        Screen.current.show();
    }
}
