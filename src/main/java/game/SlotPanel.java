package game;

import javax.microedition.lcdui.Graphics;

public final class SlotPanel extends BasePanel {

    private void drawItemList(Graphics graphics) {
        graphics.translate(0, BasePanel.headerHeight + 25);
        // Clip height leaves out the 25-pixel band above the list, a 21-pixel band below it and
        // the header, so rows scrolled past either edge are cut off.
        graphics.setClip(0, 1, MainCanvas.width,
                MainCanvas.height - 25 - 21 - BasePanel.headerHeight);
        // Shifts by the scroll position so row y values stay list-relative; the visibility test
        // below reads this combined translation back from getTranslateY.
        graphics.translate(0, -scrollOffset);
        int y = 0;
        for (int index = 0; index < items.size(); index++) {
            // The highlight is filled even for rows outside the visible range; only their text and
            // images are skipped.
            if (index == selectedIndex) {
                graphics.setColor(16765440);
                graphics.fillRect(0, y, MainCanvas.width, rowHeight);
            }
            // only rows that reach into the visible area are drawn
            if (index * rowHeight + rowHeight > -graphics.getTranslateY()
                    && index * rowHeight < -graphics.getTranslateY() + MainCanvas.height) {
                Entry entry = (Entry) items.elementAt(index);
                String description = entry.description;
                // Modes 2 and 5 draw a checkbox at x 33, so the title moves 9 pixels right to
                // clear it.
                byte indent = (byte) (mode != 2 && mode != 5 ? 0 : 9);
                String title = entry.name + "." + Entry.typeLabels[entry.type];
                if (entry.amount != 0L) {
                    // A negative percent already carries its minus sign, so "+" is added only for
                    // zero or positive values.
                    title = title + " (" + entry.amount + (entry.percent < 0 ? "" : "+")
                            + entry.percent + "%)";
                }
                Fonts.main.drawText(graphics, title, indent + 30, y + 3, 0);
                if (entry.label != null && entry.label != "") {
                    Fonts.main.drawText(graphics, entry.label, MainCanvas.width - 5, y + 19, 1);
                }
                if (entry.icon != null) {
                    graphics.drawImage(entry.icon, 30, y + 20, 0);
                    Fonts.main.drawText(graphics, description, 45, y + 19, 0);
                } else {
                    Fonts.main.drawText(graphics, description, 30, y + 19, 0);
                }
                Gauge.drawGauge(graphics, entry.gaugeValue, 0, 12,
                        y + (mode == 5 ? 30 : 35), 2, entry.gaugeMax);
                Icons.drawIcon(graphics, entry.type, 22, y + (mode == 5 ? -1 : 4), 3);
                if (mode == 2 || mode == 5) {
                    graphics.drawImage(Icons.checkImages[entry.enabled ? 0 : 1], 33, y + 12, 3);
                }
                if (mode == 5) {
                    Fonts.main.drawText(graphics, entry.detail, 5, y + 35, 0);
                    Fonts.main.drawText(graphics, entry.extra, 5, y + 51, 0);
                    graphics.drawImage(BasePanel.coinImage, MainCanvas.width - 5, y + 20, 24);
                    Fonts.main.drawText(graphics, String.valueOf(entry.cost),
                            MainCanvas.width - 10, y + 40, 1);
                }
            }
            y += rowHeight;
        }
    }
}
