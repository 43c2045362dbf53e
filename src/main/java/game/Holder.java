package game;

final class Holder implements Action {
	private Settings settings;
	
	Holder(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void run() {
		// Loading happens on each execute call, not at construction time.
		settings.source.load();
	}

	// Other names under which callers read the screen width (set by
	// Config.resize) and keep the screen a sliding panel hands control back from (ScreenView).
	static int width;
	static BaseScreen current;

	/** The bonus popup (InstanceHolder.INSTANCE) under the name BonusPopup reads it. */
	static final BonusPopup INSTANCE = InstanceHolder.INSTANCE;
}
