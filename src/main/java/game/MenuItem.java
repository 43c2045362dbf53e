package game;

/**
 * Other name under which the first commit's callers build a menu entry (NamedBinding).
 */
class MenuItem extends NamedBinding {
	MenuItem(String label, Action action) {
		super(label, action);
	}
}
