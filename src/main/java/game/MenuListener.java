package game;

/**
 * Other name under which callers reach MenuCommand: the equipment screen's
 * "Menu" soft key.
 */
final class MenuListener implements Command {
	private final EntityUpdater updater;

	MenuListener(EntityUpdater updater) {
		this.updater = updater;
	}

	public void run() {
		new MenuCommand(updater).run();
	}
}
