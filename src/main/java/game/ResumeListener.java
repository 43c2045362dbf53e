package game;

/**
 * Other name under which callers reach UpdaterTask: the equipment screen's
 * centre soft key (wear the selected item).
 */
final class ResumeListener implements Action {
	private final EntityUpdater updater;

	ResumeListener(EntityUpdater updater) {
		this.updater = updater;
	}

	public void run() {
		new UpdaterTask(updater).run();
	}
}
