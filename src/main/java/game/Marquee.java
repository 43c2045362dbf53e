package game;

/**
 * Other name under which callers move a scrolling text (GameUtil.advance).
 */
final class Marquee {
	static Oscillator advance(Oscillator state, int span) {
		return GameUtil.advance(state, span);
	}
}
