package game;

/**
 * Something that collects entries into a menu and shows it (ElementCollector).
 */
interface Collector {
	/**
	 * Collecting the entries and showing the menu both happen in this one call.
	 */
	void collect();
}
