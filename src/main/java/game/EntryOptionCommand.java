package game;

/**
 * The equipment menu's entry option: the selected item's details.
 */
final class EntryOptionCommand implements Action {
	private final MenuCommand menu;

	EntryOptionCommand(MenuCommand menu) {
		this.menu = menu;
	}

	public void run() {
		// The selected item is read when the option runs; getSelectedItem must return one.
		Dialogs.showMessage(menu.screen.getSelectedItem().describe());
	}
}
