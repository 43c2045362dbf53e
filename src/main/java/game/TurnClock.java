package game;

/** Ticks of the current turn (20 a second): the turn's start clears them, the battle screen counts them. */
final class TurnClock {
	/**
	 * Static, so one count is shared across the whole game.
	 */
	static int ticks;
}
