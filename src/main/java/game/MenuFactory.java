package game;

/**
 * Other name under which callers reach the screen a finished menu step returns
 * to (Screens.create()).
 */
final class MenuFactory {
	static BaseScreen create() {
		return Screens.create();
	}
}
