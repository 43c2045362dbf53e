package game;

/**
 * Holds no state, so one instance can serve every caller.
 */
final class CanvasShowAction implements Action {
	@Override
	public final void run() {
		// Makes the main canvas current.
		Engine.start();
	}
}
