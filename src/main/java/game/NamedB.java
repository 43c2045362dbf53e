package game;

/**
 * Other name under which callers make a menu entry (NamedBinding).
 */
final class NamedB extends NamedBinding {
	NamedB(String label, Action action) {
		super(label, action);
	}
}
