package game;

import java.util.Vector;

/** Lays out and measures items in the menu. */
public final class MenuMeasurer {
    /** The popup menu (Screens.show(Vector, int)), which this class lays out. */
    public static final PopupMenu popup = new PopupMenu();


    public int scrollY;
    public int totalHeight;
    public int contentHeight;
    public int selectedIndex;
    public boolean laidOut;
    public Vector items;
    private int widest;

    /** Computes the menu layout for the given items. */
    public final void measure(Vector items) {
        // Each item adds 30 to totalHeight in compact mode, otherwise 24.
        byte itemHeight = (byte) (Settings.touchScreen ? 30 : 24);
        this.items = items;
        this.widest = 0;
        this.totalHeight = 0;
        for (int i = 0; i < items.size(); i++) {
            NamedBinding item = (NamedBinding) items.elementAt(i);
            int h= Fonts.normal.stringWidth(item.label);
            if (h > this.widest) {
                this.widest = h;
            }
            this.totalHeight += itemHeight;
        }
        // Widest label plus 10 padding, never below 100.
        this.widest += 10;
        if (this.widest < 100) {
            this.widest = 100;
        }
        this.totalHeight += 4;
        // Centers against Settings.screenHeight; e.g. three items at 24 give totalHeight 76, so a height of 200
        // yields 62. The shift floors, so it goes negative when totalHeight exceeds the height.
        this.scrollY = ((Settings.screenHeight - this.totalHeight) >> 1);
        this.contentHeight = Settings.screenHeight - 24;
        this.laidOut = true;
        this.selectedIndex = 0;
    }

    /** The width of the menu box: the widest label plus 10, at least 100. */
    public final int boxWidth() {
        return this.widest;
    }
}
