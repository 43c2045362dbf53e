package game;

/** Other name under which callers reach the small font (Fonts.small). */
final class MCanvas {
	static final Fonts font = Fonts.small;
}
