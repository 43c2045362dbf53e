package game;

/**
 * Other name under which callers build a menu entry (NamedBinding).
 */
final class Choice extends NamedBinding {
	Choice(String label, Action action) {
		super(label, action);
	}
}
