package game;

final class ClearTask implements Task {
	@Override
	public final void run() {
		if (Game.session.ready) {
			Screen.current.refresh();
		}
		// The pending value is cleared even when the session is not ready.
		Game.pending = null;
	}
}
