package game;

/**
 * The return entry of a HostMenu: goes back to the host screen.
 */
final class ReturnAction implements Action {
	private final HostMenu menu;

	ReturnAction(HostMenu menu) {
		this.menu = menu;
	}

	public void run() {
		// Goes to the menu's host screen, not to the previous screen that Screens remembers.
		menu.host.show();
	}
}
