package game;

/**
 * Other name under which callers reach the screen a finished menu step returns
 * to (Screens.previousScreen()).
 */
final class MenuFactory {
	static BaseScreen create() {
		return Screens.previousScreen();
	}
}
