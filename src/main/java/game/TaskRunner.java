package game;

final class TaskRunner implements Action {

	private Job job;

	TaskRunner(Job job) {
		this.job = job;
	}
	@Override
	public final void run() {
		if (job.enabled) {
			// falls back to the current screen when the job has no target
			if (job.target != null) {
				job.target.dismiss();
			} else {
				Dialogs.close();
			}
		} else {
			// A disabled job releases nothing and only pops -2 from the dispatcher.
			GameController.getInstance().release((byte) -2);
		}
	}

	/** A job whose target dialog is released when it is enabled. */
	static final class Job {
		boolean enabled;
		BaseCanvas target;
	}
}
