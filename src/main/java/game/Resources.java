package game;

/**
 * Other name under which callers read texts (Texts) and the dice table's marker sheets.
 */
final class Resources {
	static String title() {
		return Texts.missionsLabel();
	}

	/** The dice table's seat markers for even and odd seats (BauCuaCanvas sets them when it loads its art). */
	static SpriteSheet sheetA;
	static SpriteSheet sheetB;

	/** The item grid's image (TileRenderer) and the game mode whose grid shows the counts. */
	static final javax.microedition.lcdui.Image tiles = Images.get("/tiles.png");
	static byte gridMode = 7;
}
