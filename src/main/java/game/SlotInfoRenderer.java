package game;

import javax.microedition.lcdui.Graphics;

/**
 * Vẽ thông tin của slot được chọn.
 */
public final class SlotInfoRenderer extends CharacterData {

    /**
     * Draws the "ok" marker and the owner label at the same spot, 32 px above the selection point,
     * so the player's own slot never gets "ok", only its label.
     */
    private void drawSlotButtons(Graphics g, Slot s, int selX, int selY, int slotMode) {
        if ((!restrictSlots || !isSlotAllowed(slotMode)) && !busy) {
            // While confirmation is pending, "ok" shows on any other player's slot whether ready
            // or not; otherwise only on ready ones.
            if (confirmMode && !confirmed) {
                if (s.ownerId != playerId) {
                    Fonts.normal.drawText(g, "ok", selX, selY - 32, 2);
                }
            } else if (s.ready && s.ownerId != playerId) {
                Fonts.normal.drawText(g, "ok", selX, selY - 32, 2);
            }
        }
        // Slot của chính người chơi có nhãn riêng
        if (s.ownerId == playerId) {
            Fonts.normal.drawText(g, Texts.ownerLabel(), selX, selY - 32, 2);
        }
    }

    private void drawTitleInfo(Graphics g, int mapType) {
        // Text rows sit 115 px below mapType (20 + 95).
        int baseY = mapType + 20;
        if (transferMode && canTransfer() && sourceIndex >= 0) {
            // A negative targetIndex means no target is chosen yet, so only the source is shown.
            if (targetIndex < 0) {
                Fonts.normal.drawText(g, "Nguồn: " + slotNames[sourceIndex] + " - Chọn đích", 10, baseY + 95, 0);
            } else {
                // Hiển thị nguồn và đích
                Fonts.normal.drawText(g, "Tả: " + slotNames[sourceIndex] + " -> " + slotNames[targetIndex], 10, baseY + 95, 0);
            }
        }
    }
}
