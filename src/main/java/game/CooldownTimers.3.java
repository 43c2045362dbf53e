package game;

import javax.microedition.lcdui.Graphics;

public final class CooldownTimers extends ScreenView {
    
    @Override
    public final void paint(Graphics g) {
        super.paint(g);
        g.setColor(0x3A7AB8);
        
        int shopW = 176 - 6;
        int shopH = 123 - 8;
        int panelH = 115;
        
        // The panel is 170 wide and centred, so it starts 85 pixels left of the screen centre.
        g.fillRoundRect(Layout.SCREEN_WIDTH / 2 - shopW / 2, panelTop + 22 + 1, shopW, panelH, 6, 6);
        
        int gridY = panelTop + 22 + 7;
        int gridX = Layout.SCREEN_WIDTH / 2 - 78;
        
        int itemIndex = 0;
        int itemColumn = 0;
        int itemRow = 0;
        
        int y;
        int x;
        
        // The clip keeps scrolled items inside the panel's 170 by 105 area.
        g.setClip(gridX - 2, gridY - 2, 170, 105);
        
        // Shifts every cell up by scrollY, so rows above the clip are hidden.
        g.translate(0, -scrollY);
        
        // draw items
        g.setColor(0xFFDB49);
        while (itemIndex < items.size()) {
            Item item = (Item)items.elementAt(itemIndex);
            
            x = gridX + itemColumn * cellSize + Grid.OFFSET_X;
            y = gridY + itemRow * cellSize + Grid.OFFSET_Y;
            
            
            // With large marks the highlight grows from a 20-pixel square with a 2-pixel margin to
            // a 40-pixel one with 12, around the 16-pixel icon.
            if (itemIndex == highlightRow) {
                g.fillRect(
                        x - (Layout.LARGE_MARKS ? 12 : 2),
                        y - (Layout.LARGE_MARKS ? 12 : 2),
                        Layout.LARGE_MARKS ? 40 : 20,
                        Layout.LARGE_MARKS ? 40 : 20);
                if (!Layout.LARGE_MARKS) {
                    // Records the highlighted cell's offset from gridY + 55, only when small marks
                    // are in use.
                    markerY = y - (gridY + 55);
                }
            }
            
            if (item.isActive) {
                g.setColor(0x55A4F2);
                g.fillRect(x, y, 16, 16);
            }
            
            item.drawIcon(g, x, y, item.iconIndex);
            
            // draw dots
            if (!item.hasBadge) {
                // Draws 3 - level dots, so level 0 gives three and level 3 or above gives none.
                for (int j = 0; j < (3 - item.level); j++) {
                    if (itemIndex != highlightRow) {
                        g.setColor(0xF9E82D);
                        g.fillRect(x + (j * 4), y, 2, 2);
                    } else {
                        g.setColor(0);
                        g.fillRect(x + (j * 4), y, 2, 2);
                    }
                }
            }
            
            itemIndex++;
            itemColumn++;
            
            // Items fill the grid row by row and wrap after cols cells.
            if (itemColumn == cols) {
                itemColumn = 0;
                itemRow++;
            }
        }
        
        drawFrame(g);
        
        g.setClip(0, 0, Layout.SCREEN_WIDTH, Layout.SCREEN_HEIGHT);
        g.translate(0, 0);
        
        
        GameState gs = TerrainMidlet.state;
        String text = Strings.header() + ": " + gs.name + Strings.separator() + "-" + gs.level + Strings.footer();
        
        // Places the label 10 pixels below the panel, at panelTop + 148, with the status text 18
        // pixels lower.
        y = panelTop + 22 + 1 + shopH + 10;
        Painter.font.drawString(g, label, Layout.SCREEN_WIDTH / 2, y, Graphics.HCENTER | Graphics.VCENTER);
        Painter.font.drawString(g, text, Layout.SCREEN_WIDTH / 2, y + 18, Graphics.HCENTER | Graphics.VCENTER);
    }
    
}
