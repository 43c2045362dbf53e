package game;

/**
 * "Gia hạn" in the equipment menu: asks the server to renew the selected, expired item.
 */
final class RenewCommand implements Action {
	private final MenuCommand menu;

	RenewCommand(MenuCommand menu) {
		this.menu = menu;
	}

	public void run() {
		// A selected item must exist; only its id is sent.
		GameController.getInstance().renewItem(menu.screen.getSelectedItem().itemId);
	}
}
