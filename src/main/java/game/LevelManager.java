package game;

/** Tells the match that every part of its map has its image (CollisionTracker). */
final class LevelManager {
	static void onResourcesReady() {
		// World.map must already be set when this runs.
		World.map.ready = true;
	}
}
