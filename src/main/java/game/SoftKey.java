package game;

/**
 * Other name under which callers build a soft key (NamedBinding).
 */
final class SoftKey extends NamedBinding {
	SoftKey(String label, Action action) {
		super(label, action);
	}
}
