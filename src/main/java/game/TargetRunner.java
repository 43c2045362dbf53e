package game;

/**
 * Runs ItemScanTask.execute (leaving the equipment screen without applying) as a Task.
 */
final class TargetRunner implements Task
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
