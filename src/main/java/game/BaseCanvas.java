package game;

/**
 * A screen with two soft keys (leftKey, rightKey) that is opened over the current screen and
 * returns to it when closed: the base of the dialogs. Keys that are not soft keys go to onKey().
 */
public class BaseCanvas extends BaseScreen {
	/** The screen this one was opened over. */
	public BaseScreen under;
	public int contentOffset;
	public int selection;

	/**
	 * Opens this screen over the current one, which is neither hidden nor entered again when
	 * this one closes.
	 */
	public void open() {
		// Opening again while already current keeps the old under, so it never points back to
		// itself.
		if (Screens.current != this) {
			under = Screens.current;
			Screens.previous = under;
			Screens.current = this;
		}
		Input.clear();
		onEnter();
	}

	/** Returns to the screen this one was opened over, if this one is still current. */
	public void dismiss() {
		// A dismiss after this screen stopped being current changes nothing.
		if (Screens.current == this) {
			Screens.previous = this;
			Screens.current = under;
			Input.clear();
		}
	}

	public void keyPressed(int key) {
		onKey(key);
	}

	/** A key that is not a soft key of this screen. */
	public void onKey(int key) {
	}

	/** A soft key that closes this screen, then runs the action (none if null). */
	public final NamedBinding button(String label, Action action) {
		return new NamedBinding(label, new Button(action));
	}

	private final class Button implements Action {
		private final Action action;

		Button(Action action) {
			this.action = action;
		}

		public void run() {
			// Closes first, so an action that opens a screen opens it over under, not over this
			// one.
			dismiss();
			if (action != null) {
				action.run();
			}
		}
	}
}
