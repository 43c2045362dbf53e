package game;

final class Bootstrap implements Task{
	@Override
	public final void run() {
		InputDialog.instance.show(Platform.getInfo(), new EmptyTask(),
		new EmptyTask(), 3);
		// Runs after show returns, so the dialog is current only once show completes.
		Screens.current=InputDialog.instance;
	}
}
