package game;

/** A sprite with its description (title, code, offset). */
final class AnimatedSprite {
	ItemInfo info;

	/**
	 * Returns the stored info, which stays null until it is set.
	 */
	final ItemInfo getInfo() {
		return info;
	}
}
