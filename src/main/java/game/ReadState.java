package game;

/** The length of the queued message being replayed (QueueReader sets it). */
final class ReadState {
	/**
	 * It is static, so only one replayed message length is held at a time.
	 */
	static int length;
}
