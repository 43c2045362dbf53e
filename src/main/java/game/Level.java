package game;

/** The size of the match's map (CollisionTracker sets it when it parses a set); the camera keeps inside it. */
final class Level {
	/**
	 * Static: one map size for the whole game at any time.
	 */
	static int width;
	static int height;
}
