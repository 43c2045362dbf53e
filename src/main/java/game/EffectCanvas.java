package game;

import javax.microedition.lcdui.Graphics;

// Canvas that draws the slots in the slot list, each with its sprites and labels.
public final class EffectCanvas extends GameCanvas {

    // draws all active slots
    public void paintSlots(Graphics g) {
        // Nothing is drawn for an empty list, and with no slots neither loop below would draw
        // anything either.
        if (slots.size() == 0) return;
        if (mode != 7) {
            // At most eight slots are drawn, one per entry of xs and ys; slots past the list size
            // are skipped, and slots beyond index 7 are never drawn in this mode.
            for (int i = 0; i < 8; i++) {
                if (i >= slots.size()) continue;
                Slot slot = (Slot) slots.elementAt(i);
                // A state of -1 hides the slot and also skips its icon, marker and info.
                if (slot.state == -1) continue;

                // Odd slots are shifted 2 pixels left, even ones 2 right, with frame flag 0
                // instead of 2.
                boolean flip = (i % 2) != 0;
                sheet.drawFrame(g, slot.sprite, 5,
                        xs[i] + (flip ? -2 : 2),
                        ys[i] + (Settings.useAltLayout ? 8 : 13),
                        flip ? 0 : 2, slot.frame);

                if (slot.image != null) {
                    g.drawImage(slot.image, xs[i] - 18,
                            ys[i] - (metrics.height - 4), 0);
                }

                drawIcon(g, slot.spriteId, xs[i], ys[i] - 21, 3);

                // Both branches draw the same marker; mode 5 always uses sheetB, otherwise even
                // slots use sheetA.
                if (overlayOn && isVisible(i)) {
                    ((mode != 5 && i % 2 == 0) ? Resources.sheetA : Resources.sheetB)
                            .drawFrameAt(g, slot.markerFrame, xs[i], ys[i] + 15, 2);
                } else {
                    ((mode != 5 && i % 2 == 0) ? Resources.sheetA : Resources.sheetB)
                            .drawFrameAt(g, slot.markerFrame, xs[i], ys[i] + 15, 2);
                }

                drawIndex(g, i, xs[i], ys[i] + 5);
                drawSlotInfo(g, slot, xs[i], ys[i] + 25);
                drawSlotOverlay(g, slot, xs[i], ys[i], i);
            }
        } else {
            // mode 7: every slot is drawn at the first slot's position
            for (int i = 0; i < slots.size(); i++) {
                // Unlike the loop above, this one has no cap of eight, since only xs[0] and ys[0]
                // are read.
                Slot slot = (Slot) slots.elementAt(i);
                if (slot.state == -1) continue;
                boolean flip = (i % 2) != 0;
                sheet.drawFrame(g, slot.sprite, 5,
                        xs[0] + (flip ? -2 : 2),
                        ys[0] + (Settings.useAltLayout ? 8 : 13),
                        flip ? 0 : 2, slot.frame);

                if (slot.image != null) {
                    g.drawImage(slot.image, xs[0] - 18,
                            ys[0] - (metrics.height - 4), 0);
                }

                drawIcon(g, slot.spriteId, xs[0], ys[0] - 21, 3);

                // sheet depends on slot parity
                ((i % 2) != 0 ? Resources.sheetB : Resources.sheetA)
                        .drawFrameAt(g, slot.markerFrame, xs[0], ys[0] + 15, 2);

                drawIndex(g, i, xs[0], ys[0] + 5);
                drawSlotInfo(g, slot, xs[0], ys[0] + 25);
                drawSlotOverlay(g, slot, xs[0], ys[0], i);
            }
        }
    }
}
