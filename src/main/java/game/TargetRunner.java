package game;

/**
 * Adapts a Target to a Task; run delegates to execute.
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
