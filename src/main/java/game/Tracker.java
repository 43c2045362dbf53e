package game;

final class Tracker implements R {
	private Metrics metrics;
	
	Tracker(Metrics metrics) {
		this.metrics = metrics;
	}

	@Override
	public final void execute() {
		// Publishes the current collected value; later changes to collected stay unreported.
		metrics.stats.reported = metrics.stats.collected;
	}
}
