package game;

/**
 * Other name under which callers reach the currency's name (Texts.currency).
 */
final class Money {
	static String format() {
		return Texts.currency();
	}
}
