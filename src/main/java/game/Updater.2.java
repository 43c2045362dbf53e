package game;

final class Updater implements Updatable
{

	@Override
	public final void update()
	{
		// Every call sets the game's mode to 4.
		Game.getInstance().setMode(4);

	}
}
