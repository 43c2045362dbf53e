package game;

final class StatusTask implements Task {
	@Override
	public final void run() {
		// The message joins the header, the label text and the summary in that order.
		Game.show(
			Texts.prefix() + TerrainMidlet.gameState.text + Texts.suffix(),
			new Callback()
		);
	}
}
