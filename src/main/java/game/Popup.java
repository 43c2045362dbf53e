package game;

/**
 * The dialog last opened through the input dialog (ExchangeTask sets it).
 */
final class Popup {
	/**
	 * Null until ExchangeTask first sets it.
	 */
	static BaseScreen current;
}
