package game;

/**
 * The five ability slots of a match: how many uses each has left, which were used this turn
 * (slotFlags) and which can be used at all (slotActive).
 */
public final class AbilityPanel {
	private final int[] counts = new int[5];
	public final int[] slotFlags = new int[5];
	public final int[] slotActive = new int[5];

	public static int[] slotCounts(AbilityPanel panel) {
		return panel.counts;
	}

	public static void setSlotCounts(AbilityPanel panel, long limit) {
		for (int i = 0; i < 5; i++) {
			// The cast keeps only the low 32 bits of the long, so a limit outside the int range
			// wraps.
			panel.counts[i] = (int) limit;
		}
	}

	/** A new turn: no slot is used yet. */
	public final void reset() {
		for (int i = 0; i < 5; i++) {
			slotFlags[i] = 0;
		}
	}
}
