package game;

public final class Options {
	public boolean enabled;
	/**
	 * Plain bytes, so each field holds -128 to 127.
	 */
	public byte flag;
	public byte slot;
	public byte rank;
	public byte tier;
	public int count;
	public String label;
}
