package game;

final class AdjustTask implements Task {
	@Override
	public final void execute() {
		// Adjusts the player's state by minus one, then stays on the current setting.
		Player.execute().adjust(true, -1);
		GameController.moveTo(Settings.current());
	}
}
