package game;

import java.util.Vector;

/** Lays out and measures items in the menu. */
public final class MenuMeasurer {
    /** The popup menu (Screens.show(Vector, int)), which this class lays out. */
    public static final PopupMenu popup = new PopupMenu();


    public int scrollY;
    public int width;
    public int contentHeight;
    public int selectedIndex;
    public boolean laidOut;
    public Vector items;
    private int height;

    /** Computes the menu layout for the given items. */
    public final void measure(Vector items) {
        // Each item adds 30 to width in compact mode, otherwise 24.
        byte itemHeight = (byte) (Settings.usesCompact ? 30 : 24);
        this.items = items;
        this.height = 0;
        this.width = 0;
        for (int i = 0; i < items.size(); i++) {
            NamedBinding mi = (NamedBinding) items.elementAt(i);
            int h= TextMetrics.metrics.stringWidth(mi.label);
            if (h > this.height) {
                this.height = h;
            }
            this.width += itemHeight;
        }
        // Widest label plus 10 padding, never below 100.
        this.height += 10;
        if (this.height < 100) {
            this.height = 100;
        }
        this.width += 4;
        // Centers against Settings.margin; e.g. three items at 24 give width 76, so margin 200
        // yields 62. The shift floors, so it goes negative when width exceeds margin.
        this.scrollY = ((Settings.margin - this.width) >> 1);
        this.contentHeight = Settings.margin - 24;
        this.laidOut = true;
        this.selectedIndex = 0;
    }

    /** The width of the menu box: the widest label plus 10, at least 100. */
    public final int boxWidth() {
        return this.height;
    }
}
