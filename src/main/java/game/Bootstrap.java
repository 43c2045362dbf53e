package game;

final class Bootstrap implements Task{
	@Override
	public final void run() {
		Engine.defaults.show(Platform.getInfo(), new Pool(),
		new Queue(), 3);
		// Runs after launch returns, so mode switches to defaults only once launch completes.
		Engine.mode=Engine.defaults;
	}

	/** The dialog's two callbacks: they do nothing when run. */
	static final class Pool extends Callback {
	}

	static final class Queue extends Callback {
	}
	// Other names under which the dice-table key handler reads the keys (Input) and shows a notice (Dialogs).
	static final boolean[] keyPressed = Input.keys;
	static final boolean[] keyHeld = Input.held;

	static void showMessage(String text) {
		Dialogs.showMessage(text);
	}
}
