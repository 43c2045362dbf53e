package game;

/**
 * Other name under which callers reach the record store (GameUtil).
 */
final class Preferences {
	static void put(String name, int value) { GameUtil.writeByteRecord(name, value); }
	static int read() { return GameUtil.loadByte("speed"); }
}
