package game;

public final class Packet2 {
	public byte level;
	public byte slot;
	public byte rank;
	public String label;
	/** Length of the queued message (QueueReader). */
	public int length;

	public Packet2(byte level) {
		// A level-only packet starts with slot -1, rank 0 and an empty label.
		slot = -1;
		rank = 0;
		label = "";
		this.level = level;
	}

	public Packet2() {
		label = "";
	}
}
