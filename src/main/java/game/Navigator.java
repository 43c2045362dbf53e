package game;

/**
 * Other name under which callers show a screen (Screens.show).
 */
final class Navigator {
	static void show(BaseScreen screen) {
		Screens.show(screen);
	}
}
