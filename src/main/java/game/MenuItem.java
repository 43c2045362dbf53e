package game;

/**
 * Other name under which callers build a menu entry (NamedBinding).
 */
class MenuItem extends NamedBinding {
	MenuItem(String label, Action action) {
		super(label, action);
	}
}
