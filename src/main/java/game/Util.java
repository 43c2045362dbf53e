package game;

/**
 * Other name under which callers reach the small helpers (GameUtil) and the
 * screen holder (Screens).
 */
final class Util {
	/** Closes the message box or dialog that is open, before the platform takes over (links). */
	static void prepare() {
		Screens.resetStatus();
	}

	/** The server index saved in the named RMS record, or -1 (GameUtil.loadByte). */
	static int indexOf(String name) {
		return GameUtil.loadByte(name);
	}

	/** Opens the input dialog (InputDialog.show): text, OK action, cancel action, field mode. */
	static void message(String text, Action ok, Action cancel, int mode) {
		InputDialog.instance.show(text, ok, cancel, mode);
	}
}
