package game;

import javax.microedition.lcdui.Graphics;

public final class Bill extends GameDefaults {

    @Override
    public void render(Graphics graphics) {
        backdrop.draw(graphics);
        graphics.translate(slideX, 0);
        Frames.drawBox(graphics, panelY,
                panelX,
                panelHeight,
                panelColor);
        graphics.setColor(3832504);
        graphics.fillRoundRect(screenWidth
                        / 2 - 85,
                panelY
                        + 23, 170, 78, 6, 6);
        // draw items on top of them
        int selected = selectedIndex;
        int tSubIndex = panelY
                +29;
        int tSubItemx = screenWidth
                / 2 - 78;
        int tCol = 0;
        int tRow = 0;
        // The grid is clipped to a 170x72 window, so scrolled rows outside it are hidden.
        graphics.setClip(tSubItemx - 2, tSubIndex - 2, 170, 72);
        // The grid is drawn scrolled up by scrollY, so everything after this until the reset is
        // offset vertically.
        graphics.translate(0, -scrollY);
        graphics.setColor(16767817);
        for (int i = 0; i < items.size(); i++) {
            Item tItem = (Item) items.elementAt(i);
            int tx = tSubItemx + tCol
                    * cellSize
                    + cellOffsetX;
            int ty = tSubIndex + tRow
                    * cellSize
                    + cellOffsetY;
            // selected highlight
            if (i == selected) {
                graphics.fillRect(tx
                        - (Viewport.largeScreen
                        ? 12 : 2),
                        ty
                        - (Viewport.largeScreen
                        ? 12 : 2),
                        Viewport.largeScreen
                        ? 40 : 20,
                        Viewport.largeScreen
                        ? 40 : 20);
                // scroll target follows the selected item
                if(!Viewport.largeScreen) {
                    // The target is kept only on small screens. For example, an item at ty =
                    // tSubIndex + 56 gives a target of 36.
                    targetScrollY = ty - (tSubIndex + 20);
                }
            }

            // The mark square is drawn before the item so the item shows on top of it.
            if (tItem.marked) {
                graphics.setColor(5612786);
                graphics.fillRect(tx, ty, 16, 16);
            }
            tItem.draw(graphics,
                    tx,ty,
                    tItem.quantity);

            // Items fill row by row. If columns is zero or less, every item stays in row 0.
            tCol++;
            if (tCol == columns) {
                tCol = 0;
                tRow++;
            }
        }
        // This widens the clip again so the text and bars below are not cut by the grid window.
        graphics.setClip(0, 0, 1000, 1000);
        // Translating by minus the current Y resets the vertical offset to zero, undoing the
        // scroll shift, while the horizontal slideX offset stays in place.
        graphics.translate(0, -graphics.getTranslateY());
        int tSubTextTyep = panelY
                + 103;
        tSubItemx = screenWidth / 2 - 85;

        String tSubcaption = "Điểm sự kiện:" + eventPoints;
        int status;
        // The width is kept in status. The marquee advances only when the text is wider than 155,
        // over a span of status - 150.
        if ((status = Fonts.regular.textWidth(scrollingText)) > 155) {
            Marquee.advance(marqueeState,
                status - 150);
        }
        int tSubNameBarx = marqueeState.offset;
        drawHeader(graphics);
        if(loading) {
            int ly = Viewport.height / 2;
            // While loading, tSubItemx becomes the screen centre, so the bars and texts below
            // start there instead of at screenWidth / 2 - 85.
            Frames.drawDialog(
                    (tSubItemx = Viewport.width / 2) - 75, ly - 30, 150, 60, graphics);
            Fonts.regular.drawString(graphics, Texts.dialogTitle(), Viewport.centerX, ly-15, 2);
            Fonts.regular.drawString(graphics, caption + " " + Texts.dialogSuffix(), tSubItemx, ly + 18 - 15, 2);

            // frameCount % 3 moves the two arrows 0 to 2 pixels in opposite directions.
            graphics.drawRegion(Sprites.icons[3], 0, 0, 13, 11, 4,
                    tSubItemx - 40 + Viewport.frameCount % 3, ly + 20 - 15,0);
            graphics.drawRegion(Sprites.icons[3], 0, 0, 13, 11, 7,
                    tSubItemx + 30 - Viewport.frameCount % 3, ly + 20 - 15,0);
        } else {
            Fonts.regular.drawString(graphics,
                    tSubcaption, screenWidth
                        / 2, tSubTextTyep - 1, 3);
        }
        graphics.setColor(2378093);
        graphics.fillRoundRect(tSubItemx, tSubTextTyep + 14, 170, 16, 6, 6);
        graphics.fillRoundRect(tSubItemx, tSubTextTyep + 34, 170, 16, 6, 6);
        graphics.fillRoundRect(tSubItemx, tSubTextTyep + 54, 170, 16, 6, 6);

        Fonts.highlight.drawString(graphics, titleText,tSubItemx + 6, tSubTextTyep + 15, 0);
        Fonts.plain.drawString(graphics, detailText, tSubItemx + 6, tSubTextTyep + 35, 0);

        graphics.setClip(tSubItemx, tSubTextTyep, 170, panelHeight);
        Fonts.plain.drawString(graphics, scrollingText,tSubItemx + 6 + tSubNameBarx, tSubTextTyep + 55, 0);
    }
}
