/*
 * Runs a stored Callback as an Action, catching any Exception it throws.
 */
package game;

final class RunnerTask implements Action {

	private Callback task;

	RunnerTask (Callback task) {
		this.task = task;
	}

	@Override public final void run() {
		try {
			task.run();
		}
		catch (Exception e) {
			// Swallowed after printing; Errors still propagate.
			e.printStackTrace();
		}
	}
}
