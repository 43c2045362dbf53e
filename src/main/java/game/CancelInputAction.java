package game;

/**
 * Back key of an input dialog: closes it, nothing is taken.
 */
final class CancelInputAction implements Action {
	public void run() {
		Dialogs.close();
	}
}
