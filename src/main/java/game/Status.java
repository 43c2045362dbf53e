package game;

/** The connect state that Watchdog and Worker share. */
final class Status {
	/** Set when a hanging connect was ended (Watchdog), so the failed connect reports nothing more. */
	static boolean closing;
}
