package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text styles: a system font and a colour each, with drawing, measuring and wrapping.
 * Anchors 0 and 1 are left and right, 2 and 3 centre; larger values are Graphics anchors.
 */
public final class Fonts {
	public static final Fonts normal = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffffff);
	public static final Fonts small = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xd0d0d0);
	public static final Fonts bold = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffff00);
	public static final Fonts title = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xffffff);

	public final Font font;
	public final int color;

	private Fonts(int style, int size, int color) {
		// Every style uses the proportional face, so text widths have to be measured with
		// stringWidth.
		this.font = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
		this.color = color;
	}

	public void drawString(Graphics g, String text, int x, int y, int anchor) {
		// Null text draws nothing, and stringWidth gives 0 for it.
		if (text == null) {
			return;
		}
		// For example, anchors 2 and 3 both become HCENTER | TOP, while anchor 20 passes through
		// unchanged.
		int graphicsAnchor = anchor == 1 ? Graphics.RIGHT | Graphics.TOP
				: anchor == 2 || anchor == 3 ? Graphics.HCENTER | Graphics.TOP
				: anchor < 4 ? Graphics.LEFT | Graphics.TOP : anchor;
		g.setFont(font);
		g.setColor(color);
		g.drawString(text, x, y, graphicsAnchor);
	}

	public int stringWidth(String text) {
		return text == null ? 0 : font.stringWidth(text);
	}

	public int lineHeight() {
		return font.getHeight();
	}

	/** Splits the text into lines no wider than width, breaking at spaces and at '\n'. */
	public String[] wrap(String text, int width) {
		Vector lines = new Vector();
		String rest = text == null ? "" : text;
		// Null or empty text gives an empty array, and a trailing newline adds no empty line. A
		// blank line between two newlines gives an empty string.
		while (rest.length() > 0) {
			int newline = rest.indexOf('\n');
			String para = newline < 0 ? rest : rest.substring(0, newline);
			rest = newline < 0 ? "" : rest.substring(newline + 1);
			do {
				int end = para.length();
				// end > 1 keeps at least one character per line, so a word wider than width is cut
				// instead of looping forever.
				while (end > 1 && font.stringWidth(para.substring(0, end)) > width) {
					int space = para.lastIndexOf(' ', end - 1);
					// A space at index 0 is not used as a break, so end shrinks by one character
					// instead.
					end = space > 0 ? space : end - 1;
				}
				lines.addElement(para.substring(0, end));
				// trim drops the break space and any leading spaces of the next line.
				para = para.substring(end).trim();
			} while (para.length() > 0);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

}
