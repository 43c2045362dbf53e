package game;

/**
 * Other name under which callers reach the item grid on screen
 * (CooldownTimers.instance; CooldownTimers.open sets both).
 */
final class Timers {
	static CooldownTimers instance;
}
