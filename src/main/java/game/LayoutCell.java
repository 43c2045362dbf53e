package game;

import javax.microedition.lcdui.Image;

/**
 * The cell that ItemLayout places: its kind and position, and the shared content height between
 * the header and footer images.
 */
public final class LayoutCell {
	/**
	 * Static, so one value is shared by all cells; every layoutChildren call overwrites it.
	 */
	public static int contentHeight;
	public static Image headerView;
	public static Image footerView;
	public byte kind;
	public int left;
	public int y;

	public LayoutCell(byte kind) {
		this.kind = kind;
	}
}
