package game;

/**
 * Adapts a Target to a Task; run delegates to execute.
 */
final class TargetRunner implements Task
{
	private Target target;
	
	TargetRunner(Target target)
	{
		this.target = target;
	}
	
	@Override
	public final void run()
	{
		this.target.execute();
	}
}
