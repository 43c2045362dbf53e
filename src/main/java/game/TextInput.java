package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on a screen. Fire (or a tap, through activate()) opens the
 * device's text editor, whose OK stores the text (TextBoxListener); in mode 1 the digit keys
 * type directly. Modes: 0 any text, 1 digits, 2 password.
 */
public final class TextInput {
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean visible;
	/** First character of the text that is drawn, so the end of a long text stays visible. */
	public int offset;
	private String text = "";
	private int mode;

	public void setText(String text) {
		// null becomes an empty string, so getText never returns null.
		this.text = text == null ? "" : text;
		offset = 0;
	}

	public String getText() {
		return text;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Empties the field for new input. */
	public void reload() {
		setText("");
	}

	/** Scrolls back to the start of the text. */
	public void reset() {
		offset = 0;
	}

	public void keyPressed(int key) {
		// -5 opens the editor. -8 deletes the last character and is ignored when the text is
		// empty.
		if (key == -5) {
			activate();
		} else if (key == -8 && text.length() > 0) {
			setText(text.substring(0, text.length() - 1));
		} else if (mode == 1 && key >= 48 && key <= 57 && text.length() < 18) {
			setText(text + (char) key);
		}
	}

	/** Opens the device's text editor on this field's text. */
	public void activate() {
		// Mode 1 accepts only digits and mode 2 hides the text; any other mode accepts any text.
		int constraints = mode == 1 ? TextField.NUMERIC : mode == 2 ? TextField.ANY | TextField.PASSWORD : TextField.ANY;
		// The editor allows up to 100 characters, while direct digit input stops at 18.
		TextBox box = new TextBox("", text, 100, constraints);
		box.addCommand(new Command("OK", Command.OK, 1));
		box.addCommand(new Command(Texts.backLabel(), Command.BACK, 2));
		box.setCommandListener(new TextBoxListener(this, box));
		Display.getDisplay(TerrainMidlet.instance).setCurrent(box);
	}

	public void paint(Graphics g) {
		if (!visible) {
			return;
		}
		g.setColor(0xffffff);
		g.fillRect(x, y, width, height);
		g.setColor(0x808080);
		g.drawRect(x, y, width - 1, height - 1);
		String shown = text;
		if (mode == 2) {
			StringBuffer stars = new StringBuffer();
			for (int i = 0; i < text.length(); i++) {
				stars.append('*');
			}
			shown = stars.toString();
		}
		// Drops leading characters until the rest fits 8 pixels inside the width. Offset only
		// grows here; it goes back to zero through reset() or setText().
		while (offset < shown.length() && Fonts.normal.stringWidth(shown.substring(offset)) > width - 8) {
			offset++;
		}
		shown = shown.substring(Math.min(offset, shown.length()));
		g.setClip(x, y, width, height);
		g.setColor(0);
		g.setFont(Fonts.normal.font);
		int ty = y + (height - Fonts.normal.lineHeight()) / 2;
		g.drawString(shown, x + 4, ty, Graphics.LEFT | Graphics.TOP);
		// The caret blinks: it is drawn for 10 frames, then hidden for the next 10.
		if (Config.frameCount / 10 % 2 == 0) {
			int cx = x + 4 + Fonts.normal.stringWidth(shown);
			g.drawLine(cx, ty, cx, ty + Fonts.normal.lineHeight());
		}
		// Resets the clip to the whole screen, not to the clip that was set before.
		g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
	}

	/** The running MIDlet's canvas (TerrainMidlet.config; startApp sets it), where TextBoxListener returns. */
	static Config canvas;
}
