/*
 * Resets the game controller, then clears the remaining count on the supplied grid screen.
 */
package game;

final class ResetCooldownTask implements Action {
	private ItemGridScreen cooldowns;

	ResetCooldownTask(ItemGridScreen resetObject) {
		cooldowns = resetObject;
	}

	@Override
	public final void run() {
		GameController.reset();
		cooldowns.remaining = 0;
	}
}
