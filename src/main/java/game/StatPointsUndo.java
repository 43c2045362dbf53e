package game;

/**
 * The cancel of the stat-point prompt: takes back every point given this round.
 */
final class StatPointsUndo implements Action
{
	private StatPoints atlas;
	
	StatPointsUndo(StatPoints atlas)
	{
		this.atlas = atlas;
	}
	
	@Override
	public final void run()
	{
		// Resets the atlas, zeroes barWidths, then flags the atlas dirty, in that order.
		this.atlas.reset();
		for (int i = 0; i < 5; i++)
		{
			this.atlas.barWidths[i] = 0;
		}
		this.atlas.dirty = true;
	}
}
