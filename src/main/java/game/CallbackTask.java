package game;

final class CallbackTask implements Action {
	private Job task;

	CallbackTask (Job task) {
		this.task = task;
	}

	/**
	 * Marks the job finished, then flushes, then closes the owner's output.
	 */
	@Override public final void run() {
		task.state.finished = true;
		Engine.flush();
		task.state.owner.output.close();
	}

	/** A job whose state this marks finished. */
	static final class Job {
		State state;

		static final class State {
			boolean finished;
			/** The socket client whose output closes when the job ends. */
			ByteSource owner;
		}
	}
}
