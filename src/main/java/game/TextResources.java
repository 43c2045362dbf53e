package game;

/**
 * Other name under which the first commit's callers reach the texts (Texts).
 */
final class TextResources {
	static String label() { return Texts.backLabel(); }
}
