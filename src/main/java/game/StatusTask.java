/*
 * Shows the game state's text, framed by a prefix and suffix, in a prompt dialog.
 */
package game;

final class StatusTask implements Action {
	@Override
	public final void run() {
		Dialogs.prompt(
			Texts.prefix() + TerrainMidlet.gameState.text + Texts.suffix(),
			new Callback()
		);
	}
}
