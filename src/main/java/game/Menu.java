package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of menu entries (NamedBinding) laid out stepSize per row in cells divisor pixels
 * square: count is the selected entry, selected its binding, scrollOffset the drawn scroll and
 * scrollBase the scroll that keeps the selection in view. Fire runs the selected entry.
 */
public class Menu extends BaseScreen {
	/** The game's menu screen, shown when no session is open (GameStarter). */
	public static Menu screen;

	public Vector pending = new Vector();
	public int count;
	public int limit;
	public int stepSize = 1;
	public int divisor = 70;
	public int scrollOffset;
	public int scrollBase;
	public int dragAnchor;
	public boolean ready;
	public int width;
	public int top;
	public int left;
	public NamedBinding selected;

	/** Shows entries (NamedBinding) with the given one selected. */
	public void setItems(Vector entries, int index) {
		pending = entries;
		count = index;
		scrollOffset = 0;
		updateState();
		flush();
	}

	public void update() {
		updateState();
	}

	/** Lays the entries out for the screen and runs the fire key on the selected one. */
	public void updateState() {
		width = Config.screenWidth;
		top = 0;
		left = 0;
		stepSize = Math.max(1, (width - 12) / divisor);
		limit = pending.size();
		if (Input.keys[5]) {
			Input.keys[5] = false;
			if (selected != null && selected.action != null) {
				selected.action.run();
			}
		}
	}

	/** Takes the selected entry and scrolls so that its row is in view. */
	public final void flush() {
		updateHover();
		int y = count / stepSize * divisor;
		int view = Config.screenHeight - top - 105 - barHeight - divisor;
		if (y - scrollBase > view) {
			scrollBase = y - view;
		}
		if (y < scrollBase) {
			scrollBase = y;
		}
		scrollOffset = scrollBase;
	}

	/** Takes the entry at count as the selected one. */
	public final void updateHover() {
		selected = count >= 0 && count < pending.size() ? (NamedBinding) pending.elementAt(count) : null;
	}

	public void paint(Graphics g) {
		for (int i = 0; i < pending.size(); i++) {
			int x = left + 6 + i % stepSize * divisor;
			int y = top + 105 + i / stepSize * divisor - scrollOffset;
			g.setColor(i == count ? 0x3060c0 : 0x203040);
			g.fillRect(x + 1, y + 1, divisor - 2, divisor - 2);
			Fonts.small.drawString(g, ((NamedBinding) pending.elementAt(i)).label, x + divisor / 2,
					y + (divisor - Fonts.small.lineHeight()) / 2, 2);
		}
		super.paint(g);
	}

	/** Adds an entry that chooses the kind and level (SceneMenuTask): a KindSelectCommand under the label. */
	public final void addOption(byte kind, byte level, String label) {
		pending.addElement(new NamedBinding(label, new KindSelectCommand(kind, level, label)));
	}
}
