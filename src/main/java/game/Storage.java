package game;

/**
 * Other name under which callers reach the RMS helpers of GameUtil.
 */
final class Storage {
	static int getInt(String name) {
		return GameUtil.loadByte(name);
	}

	static void save(byte[] data, String name) {
		GameUtil.saveRecord(data, name);
	}

	static void save(String name, int value) {
		GameUtil.writeByteRecord(name, value);
	}

	static byte[] load(String name) {
		return GameUtil.loadRecord(name);
	}
}
