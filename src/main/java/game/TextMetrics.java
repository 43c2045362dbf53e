package game;

/**
 * Other name under which the first commit's callers measure text (Fonts).
 */
final class TextMetrics {
	static final Fonts metrics = Fonts.normal;
}
