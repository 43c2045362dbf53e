package game;

final class CallbackTask implements Action {
	private Job task;

	CallbackTask (Job task) {
		this.task = task;
	}

	/**
	 * Marks the job finished, then flushes, then closes the owner's network handler.
	 */
	@Override public final void run() {
		task.state.finished = true;
		Engine.flush();
		task.state.owner.network.close();
	}

	/** A job whose state this marks finished. */
	static final class Job {
		State state;

		static final class State {
			boolean finished;
			/** The socket client whose network handler closes when the job ends. */
			SocketClient owner;
		}
	}
}
