package game;

import javax.microedition.lcdui.Graphics;

/**
 * Message boxes and prompts shown over the current screen: the screen below stays drawn, the box
 * takes the keys, and a soft key closes the box before it runs its action.
 */
public final class Dialogs extends BaseCanvas {
	private final String[] lines;

	private Dialogs(String text, NamedBinding left, NamedBinding center, NamedBinding right) {
		// Wrapped once, to the screen width less 40, when the dialog is built. A later resize
		// keeps this wrapping.
		this.lines = Fonts.normal.wrap(text, Config.screenWidth - 40);
		// A null binding leaves that key empty.
		this.leftKey = left == null ? null : button(left.label, left.action);
		this.centerKey = center == null ? null : button(center.label, center.action);
		this.rightKey = right == null ? null : button(right.label, right.action);
	}

	/** A message with one OK key that only closes it. */
	public static void showMessage(String text) {
		// The OK key has a null action, so pressing it only closes the box.
		show(text, null, new NamedBinding("OK", null), null);
	}

	/** A yes/no question: OK runs ok, the back key runs cancel (either may be null). */
	public static void confirm(String text, Action ok, Action cancel) {
		show(text, new NamedBinding("OK", ok), null, new NamedBinding(Texts.backLabel(), cancel));
	}

	/** A message whose OK key runs then. */
	public static void prompt(String text, Action then) {
		show(text, null, new NamedBinding("OK", then), null);
	}

	/** A message with up to three keys (left, centre, right; null for none). */
	public static void show(String text, NamedBinding left, NamedBinding center, NamedBinding right) {
		new Dialogs(text, left, center, right).open();
	}

	/** Closes the dialog that is current (a message box or the input dialog), if any. */
	public static void close() {
		// Any other current screen is left alone.
		if (Screens.current instanceof Dialogs || Screens.current instanceof InputDialog) {
			((BaseCanvas) Screens.current).dismiss();
		}
	}

	public void paint(Graphics g) {
		if (under != null) {
			under.paint(g);
		}
		// Panel height is the lines plus 20. Three lines of 15 px give 65 px, centred vertically
		// and inset 10 px on each side.
		int h = lines.length * Fonts.normal.lineHeight() + 20;
		int y = (Config.screenHeight - h) / 2;
		drawPanel(10, y, Config.screenWidth - 20, h, g);
		y += 10;
		for (int i = 0; i < lines.length; i++) {
			Fonts.normal.drawString(g, lines[i], Config.centerX, y, 2);
			y += Fonts.normal.lineHeight();
		}
		// Runs after the text, so whatever the base class draws goes on top of it.
		super.paint(g);
	}
}
