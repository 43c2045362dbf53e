package game;

final class TaskRunner implements Action {

	private Task task;

	TaskRunner(Task task) {
		this.task = task;
	}
	@Override
	public final void run() {
		if (task.enabled) {
			// falls back to the current screen when the task has no target
			if (task.target != null) {
				task.target.release();
			} else {
				Dialogs.close();
			}
		} else {
			// A disabled task releases nothing and only pops -2 from the dispatcher.
			Dispatcher.getInstance().release((byte) -2);
		}
	}

	/** A job whose target dialog is released when it is enabled. */
	static final class Task {
		boolean enabled;
		BaseCanvas target;
	}
}
