package game;

/**
 * Other name under which the first commit's callers reach the record store (GameUtil).
 */
final class Preferences {
	static void put(String name, int value) { GameUtil.writeByteRecord(name, value); }
	static int read() { return GameUtil.loadByte("speed"); }
}
