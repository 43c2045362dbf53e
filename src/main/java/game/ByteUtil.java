package game;

/** Other name under which callers read a big-endian short (GameUtil.readUnsignedShort). */
final class ByteUtil {
	static int readShort(int offset, byte[] data) {
		return GameUtil.readUnsignedShort(offset, data);
	}
}
