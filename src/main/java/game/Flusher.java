/*
 * Runs Engine.flush as an Action, doing nothing else on each run.
 */
package game;

final class Flusher implements Action {
	@Override public final void run() {
		Engine.flush();
	}
}
