package game;

import java.io.PrintStream;

public final class CooldownTimers extends Screen {

    public final void registerHandlers(String s) {
        InputRegistry.register(s,
            new EquipClickHandler(this),
            new EquipListHandler(this));
    }

    public final void printEquipDetail() {
        current = (Item) items.elementAt(selected);
        detailText = current.describe();
        PrintStream out = System.out;
        new StringBuffer("[fe] equip Detail= ")
            .append(detailText);
        String suffix = current.count > 0
            ? "(+" + current.count + ") " + current.suffix
            : current.suffix;
        bonus = suffix;
        PrintStream out1 = System.out;
        new StringBuffer("[fe] ")
            .append(GameText.label())
            .append(": ")
            .append(current.name);
        page.offset = 0;
        // scroll so that the row of the selected item stays visible
        int nPerPage = selected / PAGE_SIZE;
        // Ceiling division, so a partly filled last page still counts; 7 items at 3 per page give
        // 3 pages.
        int totalPages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // With no items, maxScroll stays 0.
        int maxScroll = Math.max(0, totalPages * ROW_SIZE - 105);
        // The last two pages pin to maxScroll so the view never scrolls past the end of the list.
        if (nPerPage >= totalPages - 2) {
            scrollOffset = maxScroll;
        } else {
            scrollOffset = nPerPage * ROW_SIZE;
        }
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
    }
}
