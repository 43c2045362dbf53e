package game;

final class TwoCaller implements Task {
	@Override
	public final void run() {
		// Always passes the fixed value 2 to the server.
		GameController.getInstance().setValue(2);
	}
}
