package game;

/**
 * Shared images: the item icons, the stat icons, the turn clock's badges and a dropped item's
 * box.
 */
final class Assets {
	/** The item icons' image (EventShop's tile height is a sixteenth of it). */
	static final javax.microedition.lcdui.Image itemIcons = Images.get("/items.png");

	/** The five stat icons, 16x16 each, stacked (equipment screen's comparison panel). */
	static final javax.microedition.lcdui.Image statIcons = Images.get("/stat_icons.png");
	/** The turn clock's badge icons (CountBadge) and a dropped item's box (Cell). */
	static final javax.microedition.lcdui.Image[] badgeIcons = { Images.get("/badge0.png"), Images.get("/badge1.png") };
	/**
	 * Like the other fields, loaded once when Assets is first initialised, so every user shares
	 * the same Image.
	 */
	static final javax.microedition.lcdui.Image cellImage = Images.get("/cell.png");
}
