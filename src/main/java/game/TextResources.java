package game;

/**
 * Other name under which callers reach the texts (Texts).
 */
final class TextResources {
	static String label() { return Texts.backLabel(); }
}
