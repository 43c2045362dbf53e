package game;

/** Cancel of the register prompt: closes it; the form stays as it was. */
final class NameFormSettings implements Action {
	public final void run() {
		Dialogs.close();
	}
}
