package game;

/** The camera's offset as the battle's overlays read it (Renderer.apply sets it before they draw). */
final class Camera {
	/**
	 * Static, so every overlay reads one shared offset; both start at 0.
	 */
	static int offsetX;
	static int offsetY;
}
