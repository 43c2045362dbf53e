package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The popup menu: lays out and measures its items (NamedBinding), draws them in a box over the
 * screen it was opened on, moves the selection with up/down and runs the chosen item.
 */
public final class MenuMeasurer extends BaseCanvas {
    /** The popup that Screens.show(Vector, int) opens. */
    public static final MenuMeasurer popup = new MenuMeasurer();

    public int scrollY;
    public int width;
    public int contentHeight;
    public int selectedIndex;
    public boolean laidOut;
    public Vector items;
    private int height;
    private int rowHeight;

    /** Computes the menu layout for the given items. */
    public final void measure(Vector items) {
        // Each item adds 30 to the height on touch screens, otherwise 24.
        byte itemHeight = (byte) (Config.touch ? 30 : 24);
        this.rowHeight = itemHeight;
        this.items = items;
        this.height = 0;
        this.width = 0;
        for (int i = 0; i < items.size(); i++) {
            NamedBinding mi = (NamedBinding) items.elementAt(i);
            int w = Fonts.normal.stringWidth(mi.label);
            if (w > this.width) {
                this.width = w;
            }
            this.height += itemHeight;
        }
        // Widest label plus 10 padding, never below 100.
        this.width += 10;
        if (this.width < 100) {
            this.width = 100;
        }
        this.height += 4;
        // Centers against the screen height; e.g. three items at 24 give height 76, so a height
        // of 200 yields 62. The shift floors, so it goes negative when height exceeds the screen.
        this.scrollY = ((Config.screenHeight - this.height) >> 1);
        this.contentHeight = Config.screenHeight - 24;
        this.laidOut = true;
        this.selectedIndex = 0;
    }

    /** Opens the popup over the current screen with the given item selected. */
    public final void show(Vector entries, int selected) {
        measure(entries);
        selectedIndex = selected >= 0 && selected < entries.size() ? selected : 0;
        leftKey = new NamedBinding("OK", new Choose(this));
        rightKey = button(Texts.backLabel(), null);
        open();
    }

    /** Closes the popup and runs the selected item. */
    final void choose() {
        dismiss();
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            Action action = ((NamedBinding) items.elementAt(selectedIndex)).action;
            if (action != null) {
                action.run();
            }
        }
    }

    public final void onKey(int key) {
        if (key == -1 || key == 50) {
            selectedIndex = selectedIndex > 0 ? selectedIndex - 1 : items.size() - 1;
        } else if (key == -2 || key == 56) {
            selectedIndex = selectedIndex < items.size() - 1 ? selectedIndex + 1 : 0;
        } else if (key == -5 || key == 53) {
            choose();
        }
    }

    public final void pointerReleased(int x, int y) {
        int top = Math.max(scrollY, 0) + 2 - firstShown() * rowHeight;
        int index = (y - top) / rowHeight;
        if (x >= (Config.screenWidth - width) / 2 && x < (Config.screenWidth + width) / 2
                && y >= top && index >= 0 && index < items.size()) {
            // A tap on the selected item runs it; on another item it selects that item.
            if (index == selectedIndex) {
                choose();
            } else {
                selectedIndex = index;
            }
        }
    }

    /** The first item drawn: scrolls a list taller than the screen to keep the selection shown. */
    private int firstShown() {
        int rows = contentHeight / rowHeight;
        return selectedIndex < rows ? 0 : selectedIndex - rows + 1;
    }

    public final void paint(Graphics g) {
        if (under != null) {
            under.paint(g);
        }
        int x = (Config.screenWidth - width) / 2;
        int y = Math.max(scrollY, 0);
        drawPanel(x, y, width, Math.min(height, contentHeight), g);
        g.setClip(x, y, width, Math.min(height, contentHeight));
        y += 2 - firstShown() * rowHeight;
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedIndex) {
                g.setColor(0x3060c0);
                g.fillRect(x + 2, y, width - 4, rowHeight);
            }
            Fonts.normal.drawString(g, ((NamedBinding) items.elementAt(i)).label, x + width / 2,
                    y + (rowHeight - Fonts.normal.lineHeight()) / 2, 2);
            y += rowHeight;
        }
        g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
        super.paint(g);
    }

    private static final class Choose implements Action {
        private final MenuMeasurer menu;

        Choose(MenuMeasurer menu) {
            this.menu = menu;
        }

        public void run() {
            menu.choose();
        }
    }
}
