package game;

/**
 * Runs ItemScanTask.execute (leaving the equipment screen without applying) as an Action.
 */
final class TargetRunner implements Action
{
	private ItemScanTask target;
	
	TargetRunner(ItemScanTask target)
	{
		this.target = target;
	}
	
	@Override
	public final void run()
	{
		this.target.execute();
	}
}
