/*
 * Puts the game instance into mode 4 when run.
 */
package game;

final class ModeFourUpdater implements Action
{

	@Override
	public final void run()
	{
		Game.getInstance().setMode(4);

	}
}
