package game;

/**
 * The action entry of a HostMenu: runs the host screen's action (left soft) key.
 */
final class ClickAction implements Action {
	private final HostMenu menu;

	ClickAction(HostMenu menu) {
		this.menu = menu;
	}

	public void run() {
		// Does nothing when the host has no left key or that key has no action.
		if (menu.host.leftKey != null && menu.host.leftKey.action != null) {
			menu.host.leftKey.action.run();
		}
	}
}
