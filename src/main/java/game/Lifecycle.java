package game;

/**
 * Something with a begin, an end and a refresh step (LockHolder forwards them to an ImageOwner).
 */
interface Lifecycle {
	void begin();

	void end();

	void refresh();
}
