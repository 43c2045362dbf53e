package game;

/**
 * Other name under which callers reach the text styles (Fonts).
 */
final class TextPainter {
	static final Fonts TEXT = Fonts.normal;
	static final Fonts SMALL = Fonts.small;
}
