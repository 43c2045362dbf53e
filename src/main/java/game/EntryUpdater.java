package game;

/**
 * Each run() through R calls update() on the target given at construction.
 */
final class EntryUpdater
	implements R
{
    private BaseScreen target;


    EntryUpdater(BaseScreen target)
    { this.target = target; }


    // Forwards the callback to the target.
    @Override
    public final void run()
    { target.update(); }
}
