package game;

import javax.microedition.lcdui.Graphics;

public final class SlotCanvas extends GameCanvas {

    private void drawGrid(Graphics g, int x, int y, int size, int column) {
        int startX = x + size - 16;
        int startY = y + size - 16;
        int step = 12;
        int cell = 12;
        int maxSlots = 8;
        int shown = 0;
        int maxShown = 4;
        // At most four badges are drawn, each placed 12 px further left of the last; empty slots
        // and zero amounts take no position.
        for (int i = 0; i < maxSlots && shown < maxShown; i++) {
            if (i >= slots.size()) continue;
            Slot slot = (Slot) slots.elementAt(i);
            if (slot.itemId == -1 || slot.itemId == VAT_PHAM_RONG) continue;
            int amount = grid[i][column];
            if (amount <= 0) continue;
            int mx = startX - shown * step;
            try {
                // Icon row = position of this slot among the filled slots before it
                int iconRow = 0;
                // Counts filled slots before i, skipping empty ones, so icons stay packed.
                // Example: if slots 0 and 2 are filled and 1 is empty, slot 2 gets icon row 1.
                for (int j = 0; j <= i; j++) {
                    if (j < slots.size()) {
                        Slot other = (Slot) slots.elementAt(j);
                        if (other.itemId != -1 && other.itemId != VAT_PHAM_RONG) {
                            if (j == i) {
                                break;
                            }
                            iconRow++;
                        }
                    }
                }
                // Only four icon rows are used; a fifth filled slot wraps back to row 0.
                int row = iconRow % 4;
                g.drawRegion(sprites, 0, row * 12, cell, cell,
                        0, mx, startY, 0);
                g.setColor(0x000000);
                Fonts.label.drawText(g, String.valueOf(amount), mx + 6, startY + 8, 2);
            } catch (Exception e) {
                // When the sprite draw fails, a coloured square stands in, chosen by display
                // position.
                int[] colors = {0x00ff00, 0xffff00, 0xff0000, 0xff00ff};
                g.setColor(colors[shown % 4]);
                g.fillRect(mx, startY, cell, cell);
                Fonts.fallback.drawText(g, String.valueOf(amount), mx + 6, startY + 8, 2);
            }
            shown++;
        }
    }

    private void drawLabel(Graphics g, Slot slot, int cx, int cy) {
        if (slot == null || slot.itemId == -1) return;
        String text = formatCount(slot.getQuantity()) + Units.suffix();
        Fonts.label.drawText(g, text, cx, cy, 2);
    }

    private String formatCount(long n) {
        // Whole-number division truncates: 1,999,999 shows as "1tr", not "2tr".
        if (n >= 1000000000L) return (n / 1000000000L) + "t\u1ef7";
        if (n >= 1000000L) return (n / 1000000L) + "tr";
        if (n >= 1000L) return (n / 1000L) + "k";
        return String.valueOf(n);
    }
}
