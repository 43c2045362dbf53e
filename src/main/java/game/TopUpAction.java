package game;

/** Main-menu entry of the SMS top-up: asks the server for its offer (GameController.update shows it). */
final class TopUpAction implements Action {
	public final void run() {
		// Nothing is shown here; the offer appears when the reply arrives.
		GameController.getInstance().requestTopUp();
	}
}
