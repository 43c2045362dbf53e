package game;

/**
 * The stat-point allocation state: the points left to give out, and per stat (five) the points
 * given in this round (counts), the stat's total (sums), whether it was given any (seen), whether
 * it can take more (slots) and its bar width (barWidths). index is the stat being raised.
 */
public final class StatPoints {
	public long remaining;
	public int index;
	public int[] counts = new int[5];
	public long[] sums = new long[5];
	public int[] seen = new int[5];
	/**
	 * 1 means the stat can take more points; all stats start open.
	 */
	public int[] slots = {1, 1, 1, 1, 1};
	public int[] barWidths = new int[5];
	public boolean dirty;

	/** The number typed into the prompt. */
	public String typedValue() {
		return InputDialog.instance.textField.getText();
	}

	/** Gives back the points given in this round. */
	public void reset() {
		// Giving 2 points to a stat with sum 10 and then resetting brings the sum back to 10 and
		// raises remaining by 2.
		for (int i = 0; i < 5; i++) {
			remaining += counts[i];
			sums[i] -= counts[i];
			counts[i] = 0;
			seen[i] = 0;
			slots[i] = 1;
		}
	}
}
