package game;

final class ConditionalTask implements Task {
	@Override
	public final void execute() {

		// Compares the level timer with the threshold for the current level index.
		if (TerrainMidlet.timer >= Levels.thresholds[Levels.index]) {
			LevelState state = Player.execute();
			// Adjusts by one, at the level's position relative to the offset.
			state.adjust((byte) (Levels.index - Levels.offset), (byte) 1);
			GameController.setLevel(Settings.next());
		} else
			GameController.moveTo(Settings.previous());
	}
}
