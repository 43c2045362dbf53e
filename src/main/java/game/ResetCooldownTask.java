package game;

final class ResetCooldownTask implements Task {
	private CooldownTimers cooldowns;

	ResetCooldownTask(CooldownTimers resetObject) {
		cooldowns = resetObject;
	}

	@Override
	public final void run() {
		// Resets the controller before zeroing the remaining cooldown.
		GameController.reset();
		cooldowns.remaining = 0;
	}
}
