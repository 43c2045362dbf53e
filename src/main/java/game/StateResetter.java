package game;

final class StateResetter implements Task
{
	private StatPoints atlas;
	
	StateResetter(StatPoints atlas)
	{
		this.atlas = atlas;
	}
	
	@Override
	public final void run()
	{
		// Resets the atlas, zeroes barWidths, then flags the atlas dirty, in that order.
		this.atlas.reset();
		StatPoints c = this.atlas;
		for (int i = 0; i < 5; i++)
		{
			c.barWidths[i] = 0;
		}
		c.dirty = true;
	}
}
