package game;

import javax.microedition.lcdui.Graphics;

/**
 * Other name under which callers reach the screen bases' bars and panels
 * (BaseScreen).
 */
final class Ui {
	static final int barHeight = BaseScreen.barHeight;

	static void drawPanel(int x, int y, int w, int h, Graphics g) {
		BaseScreen.drawPanel(x, y, w, h, g);
	}

	/** The input dialog (InputDialog.instance). */
	static final InputDialog inputDialog = InputDialog.instance;

	/** Other name of Dialogs.prompt (EventSource). */
	static void showPrompt(String text, Action then) {
		Dialogs.prompt(text, then);
	}

	/** Other names of the input dialog and of Dialogs.showMessage (SlotRunner). */
	static final InputDialog prompt = InputDialog.instance;

	static void showAlert(String text) {
		Dialogs.showMessage(text);
	}

	/** The input dialog and its field, the message box (character area's prompts). */
	static final InputDialog promptDialog = InputDialog.instance;
	static final ItemList input = InputDialog.instance.textField;

	static void showMessage(String text) {
		Dialogs.showMessage(text);
	}

	static void closePrompt() {
		Dialogs.close();
	}

	static void hideInput() {
		Dialogs.close();
	}

	/** The popup menu (Screens.show(Vector, int); ItemGridMenu) and the screen switch (DisplayHolder). */
	static final MenuDisplay menu = new MenuDisplay();

	static void show(BaseScreen screen) {
		Screens.show(screen);
	}
}
