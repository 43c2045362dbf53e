package game;

/**
 * The popup menu open last (the popup sets it) and the one kept for later.
 */
final class MenuHelper {
	/**
	 * Both fields are static, so there is one active and one pending popup at a time.
	 */
	static BaseScreen activeMenu;
	static BaseScreen pendingMenu;
}
