package game;

/**
 * Something that a DelegatingTask resets when it runs.
 */
public interface Resettable {
	/**
	 * Called on every run of the DelegatingTask, so it may run many times.
	 */
	void reset();
}
