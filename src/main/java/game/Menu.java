package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of menu entries (NamedBinding) laid out stepSize per row in cells cellSize pixels
 * square: cursor is the selected entry, selected its binding, scrollOffset the drawn scroll and
 * scrollBase the scroll that keeps the selection in view. Fire runs the selected entry.
 */
public class Menu extends BaseScreen {
	/** The game's menu screen, shown when no session is open (GameStarter). */
	public static Menu screen;

	public Vector entries = new Vector();
	public int cursor;
	public int entryCount;
	public int stepSize = 1;
	public int cellSize = 70;
	public int scrollOffset;
	public int scrollBase;
	public int dragAnchor;
	public boolean anchored;
	public int width;
	public int top;
	public int left;
	public NamedBinding selected;

	/** Shows entries (NamedBinding) with the given one selected. */
	public void setItems(Vector entries, int index) {
		this.entries = entries;
		cursor = index;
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
		// At least one entry per row, so the divisions by stepSize never divide by zero. With
		// width 240 and cellSize 70: (240 - 12) / 70 = 3 per row.
		stepSize = Math.max(1, (width - 12) / cellSize);
		entryCount = entries.size();
		// The key is cleared before the action runs, so one press fires only once.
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
		// Top of the selected row in content pixels. With stepSize 3 and cursor 7 it is 7 / 3 * 70
		// = 140.
		int y = cursor / stepSize * cellSize;
		// The largest row top that still fits between the 105-pixel header and the bar.
		int view = Config.screenHeight - top - 105 - barHeight - cellSize;
		if (y - scrollBase > view) {
			scrollBase = y - view;
		}
		if (y < scrollBase) {
			scrollBase = y;
		}
		scrollOffset = scrollBase;
	}

	/** Takes the entry at cursor as the selected one. */
	public final void updateHover() {
		// An out-of-range cursor leaves nothing selected.
		selected = cursor >= 0 && cursor < entries.size() ? (NamedBinding) entries.elementAt(cursor) : null;
	}

	public void paint(Graphics g) {
		for (int i = 0; i < entries.size(); i++) {
			int x = left + 6 + i % stepSize * cellSize;
			int y = top + 105 + i / stepSize * cellSize - scrollOffset;
			g.setColor(i == cursor ? 0x3060c0 : 0x203040);
			g.fillRect(x + 1, y + 1, cellSize - 2, cellSize - 2);
			Fonts.small.drawString(g, ((NamedBinding) entries.elementAt(i)).label, x + cellSize / 2,
					y + (cellSize - Fonts.small.lineHeight()) / 2, 2);
		}
		super.paint(g);
	}

	/** Adds an entry that chooses the kind and level (SceneMenuTask): a KindSelectCommand under the label. */
	public final void addOption(byte kind, byte level, String label) {
		entries.addElement(new NamedBinding(label, new KindSelectCommand(kind, level, label)));
	}
}
