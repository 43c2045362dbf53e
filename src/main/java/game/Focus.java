package game;

/** The point that the camera's mode 3 keeps in view (Renderer). */
final class Focus {
	/**
	 * Static, so the whole game shares a single focus point.
	 */
	static int x;
	static int y;
}
