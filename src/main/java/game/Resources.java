package game;

/**
 * The dice table's marker sheets and the item grid's image.
 */
final class Resources {
	/** The dice table's seat markers for even and odd seats (BauCuaCanvas sets them when it loads its art). */
	static SpriteSheet evenSeats;
	/**
	 * Both seat sheets stay null until BauCuaCanvas loads its art.
	 */
	static SpriteSheet oddSeats;

	/** The item grid's image (TileRenderer) and the game mode whose grid shows the counts. */
	static final javax.microedition.lcdui.Image tiles = Images.get("/tiles.png");
	/**
	 * The grid shows counts only in game mode 7.
	 */
	static byte gridMode = 7;
}
