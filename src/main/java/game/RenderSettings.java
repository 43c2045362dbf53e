package game;

/** The value RendererTask sends, and the base it is counted from. */
final class RenderSettings {
	private static final RenderSettings instance = new RenderSettings();
	/**
	 * baseValue is shared by everything, while currentValue belongs to the one instance.
	 */
	static int baseValue;
	int currentValue;

	static RenderSettings getInstance() {
		return instance;
	}
}
