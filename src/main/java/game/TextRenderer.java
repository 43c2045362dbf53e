package game;

/** Other name under which callers reach the text font (Fonts.normal). */
final class TextRenderer {
	static final Fonts font = Fonts.normal;
}
