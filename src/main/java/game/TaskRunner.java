package game;

final class TaskRunner implements Action {

	private Job task;

	TaskRunner(Job task) {
		this.task = task;
	}
	@Override
	public final void run() {
		if (task.enabled) {
			// falls back to the current screen when the task has no target
			if (task.target != null) {
				task.target.dismiss();
			} else {
				Dialogs.close();
			}
		} else {
			// A disabled task releases nothing and only sends the release of -2.
			GameController.getInstance().release((byte) -2);
		}
	}

	/** A job whose target dialog is released when it is enabled. */
	static final class Job {
		boolean enabled;
		BaseCanvas target;
	}
}
