package game;

/**
 * The item grid's "play" soft key: asks whether to send the marked items.
 */
final class PlayAction implements Action {
	private CooldownTimers timers;

	PlayAction(CooldownTimers timers) {
		this.timers = timers;
	}

	public void run() {
		timers.show(Texts.sendItemsPrompt());
	}
}
