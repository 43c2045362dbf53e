package game;

/**
 * Holds no state; each run shows the shared Screen.instance.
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
        Screen.instance.show();
    }
}
