package game;

/**
 * The one callback type: soft keys, menu entries and dialog buttons run it.
 */
public interface Action {
	/**
	 * Runs when its key, entry or button is chosen; takes and returns nothing.
	 */
	void run();
}
