package game;

final class StatPointsUndo implements Task
{
	private ImageAtlas atlas;
	
	StatPointsUndo(ImageAtlas atlas)
	{
		this.atlas = atlas;
	}
	
	@Override
	public final void run()
	{
		// Resets the atlas, zeroes w, then flags the atlas dirty, in that order.
		this.atlas.reset();
		for (int i = 0; i < 5; i++)
		{
			this.atlas.w[i] = 0;
		}
		this.atlas.dirty = true;
	}
}
