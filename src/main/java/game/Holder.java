package game;

final class Holder implements Action {
	private Settings settings;
	
	Holder(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void run() {
		// Loading happens on each run, not at construction time.
		settings.source.load();
	}

	/** Cleared when a sliding panel (ScreenView) hands control back. */
	static BaseScreen current;
}
