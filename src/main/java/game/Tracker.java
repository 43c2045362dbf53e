/*
 * Marks the collected stats as reported by copying the collected count into the reported field on
 * each run.
 */
package game;

final class Tracker implements Action {
	private Metrics metrics;
	
	Tracker(Metrics metrics) {
		this.metrics = metrics;
	}

	@Override
	public final void run() {
		metrics.stats.reported = metrics.stats.collected;
	}

	/** The metrics whose stats are reported. */
	static final class Metrics {
		Stats stats;

		static final class Stats {
			long collected;
			long reported;
		}
	}
}
