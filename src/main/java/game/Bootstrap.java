package game;

final class Bootstrap implements Task{
	@Override
	public final void run() {
		InputDialog.instance.launch(Platform.describe(), new Pool(),
		new Queue(), 3);
		// Runs after launch returns, so mode switches to defaults only once launch completes.
		Engine.mode=InputDialog.instance;
	}

	/** The dialog's two callbacks: they do nothing when run. */
	static final class Pool extends Callback {
	}

	static final class Queue extends Callback {
	}
}
