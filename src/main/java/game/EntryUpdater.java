package game;

/**
 * Each run() calls update() on the target given at construction.
 */
final class EntryUpdater
	implements Action
{
    private UpdateTarget target;


    EntryUpdater(UpdateTarget target)
    { this.target = target; }


    // Forwards the callback to the target.
    @Override
    public final void run()
    { target.update(); }

    /** What the updater updates. */
    interface UpdateTarget {
        void update();
    }
}
