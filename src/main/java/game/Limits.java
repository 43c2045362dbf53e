package game;

/**
 * How many entries the shop list asks the server for (ParseShortTask sets it), and the request.
 */
final class Limits {
	static short limit = 100;

	/** Asks for the shop list (GameController.requestShop). */
	static void refresh() {
		// Only type 0 is requested; limit is not passed with the request.
		GameController.getInstance().requestShop((byte) 0);
	}
}
