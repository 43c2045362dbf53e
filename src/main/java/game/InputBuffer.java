package game;

/** Where the reading of a queued message stands (QueueReader resets it for each replay). */
final class InputBuffer {
	/**
	 * Static state, so only one queued message can be read at a time.
	 */
	static int offset;
	static int mark;
	static int limit;
}
