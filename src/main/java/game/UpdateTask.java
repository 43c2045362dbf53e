package game;

final class UpdateTask implements Action
{
    private Frame frame;

    UpdateTask(Frame owner)
    {
        frame = owner;
    }

    @Override
    public final void run()
    {
        // Each update re-activates whatever screen the owning frame holds.
        frame.screen.activate();
    }

    /** The frame whose screen is made current. */
    static final class Frame {
        GameBase screen;
    }
}
