package game;

/** The player's message log of a match: a line shows in the message box (Dialogs). */
final class Log {
	static void println(String text) {
		Dialogs.showMessage(text);
	}
}
