package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The popup menu (MenuMeasurer.popup, opened by Screens.show(Vector, int)): its items (NamedBinding), laid out by
 * MenuMeasurer, drawn in a box over the screen it was opened on; up/down move the selection,
 * fire or OK runs the selected item, back closes the menu.
 */
public final class PopupMenu extends BaseCanvas {
    public final MenuMeasurer layout = new MenuMeasurer();
    /** The items shown (layout.items). */
    public Vector items;

    /** Opens the popup over the current screen with the given item selected. */
    public final void show(Vector entries, int selected) {
        layout.measure(entries);
        items = entries;
        layout.selectedIndex = selected >= 0 && selected < entries.size() ? selected : 0;
        leftKey = new NamedBinding("OK", new Choose(this));
        rightKey = button(Texts.backLabel(), null);
        open();
        MenuHelper.activeMenu = this;
    }

    // Other names under which callers open the popup.
    public final void setItems(Vector entries, int selected) {
        show(entries, selected);
    }

    public final void setEntries(Vector entries, int selected) {
        show(entries, selected);
    }

    /** Closes the popup and runs the selected item. */
    final void choose() {
        dismiss();
        Vector items = layout.items;
        if (layout.selectedIndex >= 0 && layout.selectedIndex < items.size()) {
            Action action = ((NamedBinding) items.elementAt(layout.selectedIndex)).action;
            if (action != null) {
                action.run();
            }
        }
    }

    public final void onKey(int key) {
        int count = layout.items.size();
        if (key == -1 || key == 50) {
            layout.selectedIndex = layout.selectedIndex > 0 ? layout.selectedIndex - 1 : count - 1;
        } else if (key == -2 || key == 56) {
            layout.selectedIndex = layout.selectedIndex < count - 1 ? layout.selectedIndex + 1 : 0;
        } else if (key == -5 || key == 53) {
            choose();
        }
    }

    /** Height of one row: the measured height (4 pixels of padding aside) over the items. */
    private int rowHeight() {
        return (layout.width - 4) / Math.max(1, layout.items.size());
    }

    /** The first item drawn: scrolls a list taller than the screen to keep the selection shown. */
    private int firstShown() {
        int rows = layout.contentHeight / rowHeight();
        return layout.selectedIndex < rows ? 0 : layout.selectedIndex - rows + 1;
    }

    public final void pointerReleased(int x, int y) {
        int boxWidth = layout.boxWidth();
        int top = Math.max(layout.scrollY, 0) + 2 - firstShown() * rowHeight();
        int index = (y - top) / rowHeight();
        if (x >= (Config.screenWidth - boxWidth) / 2 && x < (Config.screenWidth + boxWidth) / 2
                && y >= top && index >= 0 && index < layout.items.size()) {
            // A tap on the selected item runs it; on another item it selects that item.
            if (index == layout.selectedIndex) {
                choose();
            } else {
                layout.selectedIndex = index;
            }
        }
    }

    public final void paint(Graphics g) {
        if (under != null) {
            under.paint(g);
        }
        int boxWidth = layout.boxWidth();
        int boxHeight = Math.min(layout.width, layout.contentHeight);
        int x = (Config.screenWidth - boxWidth) / 2;
        int y = Math.max(layout.scrollY, 0);
        drawPanel(x, y, boxWidth, boxHeight, g);
        g.setClip(x, y, boxWidth, boxHeight);
        int row = rowHeight();
        y += 2 - firstShown() * row;
        for (int i = 0; i < layout.items.size(); i++) {
            if (i == layout.selectedIndex) {
                g.setColor(0x3060c0);
                g.fillRect(x + 2, y, boxWidth - 4, row);
            }
            Fonts.normal.drawString(g, ((NamedBinding) layout.items.elementAt(i)).label, x + boxWidth / 2,
                    y + (row - Fonts.normal.lineHeight()) / 2, 2);
            y += row;
        }
        g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
        super.paint(g);
    }

    private static final class Choose implements Action {
        private final PopupMenu menu;

        Choose(PopupMenu menu) {
            this.menu = menu;
        }

        public void run() {
            menu.choose();
        }
    }

    /** Other name of show() with the first entry selected (OptionsMenu, through MenuMeasurer.popup). */
    public final void setItems(Vector entries) {
        show(entries, 0);
    }
}
