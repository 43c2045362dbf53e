package game;

import javax.microedition.lcdui.Graphics;

public final class SlotCountDrawer extends GameCanvas {

    /**
     * Draws a count badge for one slot: a colored 12x12 tile centered on x, with the slot's summed
     * piece count on it. Draws nothing for an out-of-range index, an empty slot, or a zero total.
     */
    private void drawSlotBadge(Graphics graphics, int index, int x, int y) {
        if (index < 0 || index >= slots.size())
            return;
        Slot slot = (Slot) slots.elementAt(index);
        if (slot.pieceId == -1 || slot.pieceId == NONE)
            return;

        int total = 0;
        for (int k = 0; k < 6; k++) total += counts[index][k];
        if (total <= 0) return;

        try {
            // 找该槽对应的颜色索引
            int k = 0;
            // Color rank is this slot's position among occupied slots only, so empty slots don't
            // shift colors; e.g. slots 0,2,3 occupied gives slot 3 rank 2.
            for (int slotIndex = 0; slotIndex <= index; slotIndex++) {
                if (slotIndex >= slots.size())
                    continue;
                slot = (Slot) slots.elementAt(slotIndex);
                if (slot.pieceId != -1 && slot.pieceId != NONE) {
                    if (slotIndex == index)
                        break;
                    k++;
                }
            }
            // Colors repeat every four occupied slots.
            int colorIndex = k % 4;
            int spriteH = 12;
            int spriteW = 12;
            int drawX = x - spriteW / 2;
            graphics.drawRegion(SPRITE_SHEET, 0, colorIndex * spriteH, spriteW, spriteH,
                    javax.microedition.lcdui.game.Sprite.TRANS_NONE, drawX, y, 0);
            graphics.setColor(0x000000);
            TextPainter.TEXT.drawText(graphics, String.valueOf(total), drawX + 6, y + 8, Graphics.VCENTER);
        } catch (Exception e) {
            int[] colors = {0x00FF00, 0xFFFF00, 0xFF0000, 0xFF00FF};
            int k = 0;
            for (int slotIndex = 0; slotIndex <= index; slotIndex++) {
                if (slotIndex >= slots.size()) continue;
                slot = (Slot) slots.elementAt(slotIndex);
                if (slot.pieceId != -1 && slot.pieceId != NONE) {
                    if (slotIndex == index) break;
                    k++;
                }
            }
            graphics.setColor(colors[k % 4]);
            graphics.fillRect(x - 6, y, 12, 12);
            graphics.setColor(0x000000);
            graphics.drawRect(x - 6, y, 12, 12);
            TextPainter.SMALL.drawText(graphics, String.valueOf(total), x, y + 8, Graphics.VCENTER);
        }
    }

}
