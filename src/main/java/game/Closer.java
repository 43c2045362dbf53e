package game;

final class Closer implements Action {
	@Override public final void run() {
		// Notes the input dialog as the settings dialog.
		Engine.settings = InputDialog.instance;
	}
}
