package game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One item record: a bag entry, an equipped part of the character (with the stats it gives and
 * the avatar image it draws) and a cell of the item grid (with the chosen quantity).
 */
public class Item {
	public int id;
	public int itemId;
	public int itemKey;
	public int materialId;
	public int ownerId;
	public int key;
	public int index;
	public int slotIndex;
	/**
	 * -1 means no slot; read turns a negative slot into slotIndex 0.
	 */
	public byte slot = -1;
	public byte duration;
	public byte imageIndex;
	public int category;
	public int kind;
	public int level;
	public int state;
	public int mark;
	public int owner;
	public int linkCount;
	public int frame;
	public int posY;
	public int x;
	public int z;
	public long count;
	public long cooldown;
	public long timer;
	public long timestamp;
	public long remainingTime;
	public long groupId;
	public long serial;
	public String name;
	public String suffix = "";
	public String description;
	public boolean stackable;
	public boolean locked;
	public boolean active;
	public boolean visible;
	public boolean hasBadge;
	/** No level dots (EquipmentScreen's grid); hasBadge in the item grid. */
	public boolean hidden;
	/** The icon cell (frame) under the item grid's name. */
	public int iconIndex;
	public boolean isLinked;
	public boolean valid = true;
	public long[] baseStats = new long[5];
	public long[] bonusStats = new long[5];
	public int[] bonuses = new int[5];
	public long[] values = new long[5];
	public long[] extraValues = new long[5];
	public Object data;
	public Image image;
	public short bottomFace;
	public short topFace;
	public short rightFace;
	public short leftFace;
	public short frontFace;
	public short frontBottomSurface;
	public short frontLeftSurface;
	public short frontRightSurface;
	public short frontTopSurface;
	public short backFace;
	public short backLeftSurface;
	public short backRightSurface;
	public short backTopSurface;

	/** The detail text: the description when the server sent one, else the name. */
	public String describe() {
		return description != null ? description : name;
	}

	/** Draws the 16x16 icon; frame picks the cell of an icon strip laid out left to right. */
	public void drawIcon(Graphics g, int x, int y, int frame) {
		if (image != null) {
			int cells = image.getWidth() / 16;
			// The frame wraps within the strip: a 48-pixel strip has 3 cells, so frame 4 draws
			// cell 1 at x 16. A strip narrower than 16 pixels always draws cell 0.
			g.drawRegion(image, (cells > 0 ? frame % cells : 0) << 4, 0, 16, 16, 0, x, y, 20);
		}
	}

	/**
	 * Draws this avatar part: like the body image it holds 10 frames stacked vertically, drawn
	 * with its bottom centre at (x, y) moved by the part's x and z offsets.
	 */
	public void draw(Graphics g, int transform, int frame, int x, int y) {
		if (image != null) {
			// A 400-pixel-tall image gives 40-pixel frames, so frame 3 starts at y 120. Anchor 33
			// puts the bottom centre at the point.
			int frameHeight = image.getHeight() / 10;
			g.drawRegion(image, 0, frame * frameHeight, image.getWidth(), frameHeight, transform,
					x + this.x, y + this.z, 33);
		}
	}

	/** Takes over the given item's values (an equipped slot those of the worn item). */
	public void copyFrom(Item item) {
		id = item.id;
		itemId = item.itemId;
		itemKey = item.itemKey;
		materialId = item.materialId;
		ownerId = item.ownerId;
		slot = item.slot;
		slotIndex = item.slotIndex;
		level = item.level;
		category = item.category;
		kind = item.kind;
		state = item.state;
		name = item.name;
		description = item.description;
		remainingTime = item.remainingTime;
		serial = item.serial;
		groupId = item.groupId;
		frame = item.frame;
		data = item.data;
		// A source without an image keeps this item's own image.
		if (item.image != null) {
			image = item.image;
		}
		// Both items' stat arrays must hold at least 5 entries, or arraycopy throws.
		System.arraycopy(item.baseStats, 0, baseStats, 0, 5);
		System.arraycopy(item.bonusStats, 0, bonusStats, 0, 5);
		System.arraycopy(item.bonuses, 0, bonuses, 0, 5);
		System.arraycopy(item.values, 0, values, 0, 5);
		System.arraycopy(item.extraValues, 0, extraValues, 0, 5);
	}

	/** Leaves the slot it was worn in. */
	public void detach() {
		active = false;
	}

	/** The bonuses the item gives are its bonus stats. */
	public void refresh() {
		for (int i = 0; i < 5; i++) {
			// The cast to int cannot lose anything for stats read by read, since they come from
			// shorts.
			bonuses[i] = (int) bonusStats[i];
		}
	}

	/**
	 * Reads one item as the server sends it: ids, slot, level, state, count, remaining time,
	 * name, description, then the five base and five bonus stats; the icon received for its id stays.
	 */
	public static Item read(DataInputStream in) throws IOException {
		Item item = new Item();
		item.id = in.readInt();
		item.itemId = item.id;
		item.materialId = in.readInt();
		item.ownerId = in.readInt();
		item.slot = in.readByte();
		// A negative slot gives index 0, the same index as slot 0.
		item.slotIndex = item.slot < 0 ? 0 : item.slot;
		item.index = item.slotIndex;
		item.category = in.readByte();
		item.stackable = in.readBoolean();
		item.level = in.readByte();
		item.state = in.readByte();
		// Read as int and widened to long, so the count never exceeds the int range.
		item.count = in.readInt();
		item.remainingTime = in.readInt();
		item.name = in.readUTF();
		item.description = in.readUTF();
		// suffix holds the name, not an extra part of it.
		item.suffix = item.name;
		item.key = item.id;
		item.itemKey = item.id;
		item.serial = item.id;
		item.visible = true;
		// Null when no icon was received for this id; the draw methods then skip the picture.
		item.image = (Image) EquipmentData.icons.get(new Long(item.id));
		for (int i = 0; i < 5; i++) {
			// readShort is signed, so each stat ranges from -32768 to 32767.
			item.baseStats[i] = in.readShort();
			item.values[i] = item.baseStats[i];
		}
		for (int i = 0; i < 5; i++) {
			item.bonusStats[i] = in.readShort();
			item.extraValues[i] = item.bonusStats[i];
		}
		// bonuses follow bonusStats only after refresh, so it runs after the stats are read.
		item.refresh();
		return item;
	}

	/** Shop entry: the upgrade level (+n), the bonus points, the price in points and in money. */
	public int bonus;
	public int points;
	public int cost;
	public int price;

	/** Draws the icon of a shop cell with its quantity when there is more than one. */
	public void draw(Graphics g, int x, int y, long quantity) {
		if (image != null) {
			drawIcon(g, x, y, 0);
		} else {
			g.setColor(0x808080);
			// drawRect with 15 outlines a 16 x 16 square, the size of an icon.
			g.drawRect(x, y, 15, 15);
		}
		// A quantity of 1 or less shows no number.
		if (quantity > 1) {
			Fonts.small.drawString(g, String.valueOf(quantity), x + 16, y + 16 - Fonts.small.lineHeight(), 1);
		}
	}

	/** A layout record (ItemLayout): where its cell goes and what it shows; -1 leaves a value unchanged. */
	public int left = -1;
	public int top = -1;
	public int width = -1;
	public int entityType = -1;
}
