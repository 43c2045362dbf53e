package game;

/**
 * Other name under which callers read the coin suffix (Texts.coinSuffix).
 */
final class Units {
	static String suffix() {
		return Texts.coinSuffix();
	}
}
