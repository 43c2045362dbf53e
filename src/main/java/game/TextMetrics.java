package game;

/**
 * Other name under which callers measure text (Fonts).
 */
final class TextMetrics {
	static final Fonts metrics = Fonts.normal;
}
