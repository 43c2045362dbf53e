package game;

final class Bootstrap implements Action{
	@Override
	public final void run() {
		InputDialog.instance.show(Platform.getInfo(), new OkCallback(),
		new BackCallback(), 3);
		// Runs after launch returns, so Engine.mode notes the dialog only once launch completes.
		Engine.mode=InputDialog.instance;
	}

	/** The dialog's two callbacks: they do nothing when run. */
	static final class OkCallback extends Callback {
	}

	static final class BackCallback extends Callback {
	}
}
