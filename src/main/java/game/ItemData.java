package game;

/**
 * The items the item picker (GameScreen) offers: their number and names; their icons are
 * Images.icons, the last Images.extras.length of them the extra items.
 */
final class ItemData {
	/**
	 * names starts as an empty array rather than null.
	 */
	static int count;
	static String[] names = new String[0];
}
