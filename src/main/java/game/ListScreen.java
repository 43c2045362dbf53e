package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list of items shown a page (perPage rows) at a time: up and down move the chosen row, left
 * and right turn the page, a tap chooses a row; the chosen item's detail and price texts are shown
 * under the list.
 */
public abstract class ListScreen extends PageView implements Labeled, EventListener {
	/** The list this one was opened from; its items are the shared ones. */
	public ListScreen parent;
	public String title = "";
	public Vector filtered = new Vector();
	public Item current;
	public int pos;
	public int count;
	public int pages;
	public int perPage = 5;
	public int rowHeight = 30;
	public int offset;
	public int bonus;
	public String bonusText = "";
	public String priceText = "";

	public abstract void setItems(Vector items);

	public abstract void setItemImage(long id, Image image);

	/** A server message for the list; the shop list handles its own. */
	public void update(PacketWriter p) {
	}

	/** The chosen entry's name; empty while nothing is chosen. */
	public String getTitle() {
		return current == null || current.name == null ? "" : current.name;
	}

	/**
	 * Reads the entries of a shop list as the server sends them: the number of entries, then per
	 * entry the id, name, description, +n, bonus points, price in points, price in money, count.
	 */
	public static Vector readItems(java.io.DataInputStream in) throws java.io.IOException {
		Vector list = new Vector();
		// A zero or negative count gives an empty list. The read order must match the server's
		// field order exactly.
		for (int n = in.readShort(); n > 0; n--) {
			Item item = new ShopItem();
			item.id = in.readInt();
			item.name = in.readUTF();
			item.description = in.readUTF();
			item.bonus = in.readByte();
			item.points = in.readInt();
			item.cost = in.readInt();
			item.price = in.readInt();
			item.count = in.readInt();
			list.addElement(item);
		}
		return list;
	}

	/** Chooses row i and works out its detail and price texts. */
	public void select(int i) {
		// For example, i = -3 selects row 0. Requires count >= 1, since otherwise pos becomes -1.
		pos = i < 0 ? 0 : i > count - 1 ? count - 1 : i;
		current = (Item) filtered.elementAt(pos);
		bonus = current.bonus;
		bonusText = current.points > 0 ? "(+" + current.points + ") " + current.description : current.description;
		priceText = "Gi\u00e1 : " + current.cost + "\u0111i\u1ec3m(" + current.price + Texts.currency() + ")";
	}

	public void update() {
		// With no entries, no keys or taps are handled.
		if (count == 0) {
			return;
		}
		int next = pos;
		if (Input.keys[2]) {
			Input.keys[2] = false;
			next--;
		}
		if (Input.keys[8]) {
			Input.keys[8] = false;
			next++;
		}
		if (Input.keys[4]) {
			Input.keys[4] = false;
			// Left and right jump a whole page of perPage rows.
			next -= perPage;
		}
		if (Input.keys[6]) {
			Input.keys[6] = false;
			next += perPage;
		}
		if (Input.released && Input.contains(0, contentTop, Config.screenWidth, perPage * rowHeight)) {
			// For example, with pos 7, perPage 5, rowHeight 30 and a tap 65 pixels below
			// contentTop, the row is 5 + 65 / 30 = 7.
			next = pos / perPage * perPage + (Input.pressY - contentTop) / rowHeight;
			// Tapping the row that is already chosen runs the left soft key instead of selecting.
			if (next == pos && leftKey != null && leftKey.action != null) {
				leftKey.action.run();
				return;
			}
		}
		// Moves that land outside the list are dropped, not clamped. For example, with count 12
		// and pos 9, a page turn to 14 does nothing.
		if (next != pos && next >= 0 && next < count) {
			select(next);
		}
	}

	public void paint(Graphics g) {
		g.setColor(0x202020);
		g.fillRect(0, 0, Config.screenWidth, headerHeight);
		Fonts.title.drawString(g, title, Config.centerX, 2, 2);
		// The first row of the page that holds pos.
		int first = pos / perPage * perPage;
		for (int i = first; i < first + perPage && i < count; i++) {
			Item item = (Item) filtered.elementAt(i);
			int y = contentTop + (i - first) * rowHeight;
			if (i == pos) {
				g.setColor(0x3A7AB8);
				g.fillRect(0, y, Config.screenWidth, rowHeight);
			}
			if (item.bonus > 0) {
				BonusPopup.getInstance().drawBonus(margin + 1, y + 6, item.bonus, g);
			}
			item.draw(g, margin + 1, y + 7, item.count);
			if (item.bonus > 0) {
				BonusPopup.getInstance().drawPattern(margin + 9, y + 15, item.bonus, g);
			}
			Fonts.normal.drawString(g, item.name, margin + 30, y + 7, 0);
		}
		int y = contentTop + perPage * rowHeight + margin;
		// For example, pos 7 with perPage 5 shows page 2.
		Fonts.small.drawString(g, (pos / perPage + 1) + "/" + pages, Config.screenWidth - margin, y, 1);
		Fonts.normal.drawString(g, bonusText, margin, y, 0);
		Fonts.normal.drawString(g, priceText, margin, y + Fonts.normal.lineHeight(), 0);
		// The base view is painted last, so it draws over the list.
		super.paint(g);
	}
}
