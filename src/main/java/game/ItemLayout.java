package game;

import java.util.Vector;

/**
 * Applies the layout record of the child whose id is targetId to the layout cell.
 */
public final class ItemLayout {

	public static Vector children = new Vector();
	private static long[] ids = new long[0];
	public int baseHeight;
	public long targetId;
	public LayoutCell cell;
	public byte entityType;
	public boolean dirty;

	/**
	 * For example, baseHeight 300 with a 40-pixel header and a 20-pixel footer gives 300 - 60 + 37
	 * = 277.
	 */
	public final void layoutChildren() {
		// Update the content height
		LayoutCell.contentHeight = baseHeight
				- (LayoutCell.headerView.getHeight() + LayoutCell.footerView.getHeight())
				+ 37;
		// In mode 2, content height is still updated but no item is applied.
		if (Platform.mode == 2) {
			return;
		}
		
		for (int i = 0; i < children.size(); i++) {
			Item item = (Item) children.elementAt(i);
			if (targetId == item.id) {
				// A fresh cell each match, so a -1 field leaves that field at 0 rather than at an
				// earlier value. With no match, cell keeps its previous value.
				cell = new LayoutCell((byte) item.kind);
				// Reached the requested id
				if (item.left != -1) {
					cell.left = item.left;
				}
				// Only the first item whose id equals targetId is applied; -1 in any field means
				// leave that value unchanged.
				if (item.top != -1) {
					// The stored top is shifted up by 100, so top 150 places the cell at y 50.
					cell.y = item.top - 100;
				}
				if (item.width != -1) {
					// width adds to the shared content height, not to the cell.
					LayoutCell.contentHeight += item.width;
				}
				if (item.entityType != -1) {
					// Narrowed to a byte, so only values -128 to 127 keep their value.
					entityType = (byte) item.entityType;
					dirty = true;
				}
				break;
			}
		}
	}

	/**
	 * Empties the children Vector
	 */
	public static void clearChildren() {
		children.removeAllElements();
	}

	private static boolean containsId(long id) {
		for (int i = 0; i < ids.length; i++) {
			if (id == ids[i]) {
				return true;
			}
		}
		return false;
	}
}
