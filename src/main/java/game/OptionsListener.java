package game;

/**
 * Other name under which callers reach ItemScanTask: the equipment screen's
 * right soft key (leave, asking to apply a change).
 */
final class OptionsListener implements Action {
	private final EntityUpdater updater;

	OptionsListener(EntityUpdater updater) {
		this.updater = updater;
	}

	public void run() {
		new ItemScanTask(updater).run();
	}
}
