package game;

/**
 * Other name under which callers reach the screen holder (Screens), the
 * message boxes (Dialogs) and the input dialog (InputDialog.instance, as Display.screen).
 * Files that need the MIDP Display import javax.microedition.lcdui.Display by name.
 */
final class Display {
	/** The message boxes, as Display.current.show(...) opens them. */
	static final Display current = new Display();
	/** The input dialog. */
	static final InputDialog screen = InputDialog.instance;

	static void show(BaseScreen screen) {
		Screens.show(screen);
	}

	static void showError(String text) {
		Dialogs.showMessage(text);
	}

	/** A message with up to three keys (Dialogs.show). */
	void show(String text, NamedBinding left, NamedBinding center, NamedBinding right) {
		Dialogs.show(text, left, center, right);
	}

	/** Empties the display: drops the overlays drawn over the screens (PageClearer). */
	static void clear() {
		Screens.overlays.removeAllElements();
	}

	/** The popup menu of entries (Screens.show; ExitSettingsMenu). */
	static void show(java.util.Vector entries, int selected) {
		Screens.show(entries, selected);
	}

	/** The title screen's page laid out again (Screen.refreshLayout; SoundScreen). */
	static void refresh() {
		Screen.refreshLayout();
	}

	/** A message box (NameLengthTask). */
	static void showMessage(String text) {
		Dialogs.showMessage(text);
	}
}
