package game;

/**
 * Other name under which callers read the owner label (Texts.ownerLabel).
 */
final class FooterOwner {
	static String ownerName() {
		return Texts.ownerLabel();
	}
}
