package game;

/**
 * A loaded resource: its handle and its cached data, both dropped on release.
 */
final class Resource {
	Object handle;
	Object cache;

	/**
	 * Drops both references, and calling it again changes nothing further.
	 */
	void release() {
		handle = null;
		cache = null;
	}
}
