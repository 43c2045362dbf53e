package game;

/**
 * A callback that a background job calls when it ends (TerrainMidlet.startThread).
 */
public interface Loader {
	void load();
}
