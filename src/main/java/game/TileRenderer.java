/*
 * Describes item kinds and draws their 16x16 tiles from one sheet. lookup builds one descriptor
 * per kind and caches it; the constructor fills label, span and size from static tables indexed by
 * kind, and sets flags by kind. The draw methods cut a region at vertical offset (id + 2) * 16 and
 * fill a square instead when the call throws. drawGrid lays cells out in rows of COLUMNS, then
 * overlays the counts in a second pass at the same positions.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileRenderer {
    private static Image tileImage;
    public static final String[] NAMES = Texts.tileNames();
    public byte kind;
    public String label;
    public byte group;
    public int col;
    public int row;
    public byte frame;
    public byte phase;
    public byte span;
    public byte size;
    public boolean solid;
    public boolean hidden;
    /** The match stock of the kind (BattleScreen's start): count, level, its limit, passive, free. */
    public int count;
    public int level;
    public int maxLevel;
    public boolean isPassive;
    public boolean isEmpty;
    /**
     * One slot per kind, filled on first lookup; a kind outside the array's range throws there.
     */
    private static TileRenderer[] catalogue = new TileRenderer[41];
    private static int GAP = 2;
    public static int COLUMNS = 4;
    private static byte[] WIDTHS = {1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1};
    /**
     * Holds -1 at exactly kinds 12 to 15, the kinds the constructor marks solid.
     */
    private static byte[] SIZES = {2,
            2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, -1, -1, -1, -1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1};

    static {
        // Read once at class initialization, so a later change to Resources.tiles is not seen
        // here.
        tileImage = Resources.tiles;
    }

    /**
     * kind must index NAMES, WIDTHS and SIZES. Kinds 0 and 1 replace the given group with 99.
     */
    public TileRenderer(byte kind, byte group, int col, int row) {
        this.kind = kind;
        this.group = group;
        this.frame = 0;
        this.phase = 0;
        this.col = col;
        this.row = row;
        this.label = TileRenderer.NAMES[kind];
        this.span = TileRenderer.WIDTHS[kind];
        this.size = TileRenderer.SIZES[kind];
        this.solid = false;
        switch (kind) {
            case 0: {
                this.hidden = true;
                this.group = 99;
                break;
            }
            case 1: {
                this.hidden = true;
                this.group = 99;
                break;
            }
            case 12:
            case 13:
            case 14:
            case 15: {
                this.solid = true;
                break;
            }
            default: {
            }
        }
    }

    // Draws the given tile centered on the 16x16 cell at (x, y).
    public static void drawTileCentered(Graphics graphics, long id, int x, int y) {
        try {
            // Source y is (id + 2) * 16, e.g. id 3 gives y 80. Anchor 3 centers the region, so x +
            // 8, y + 8 centers it on the cell. On failure a white square is drawn.
            graphics.drawRegion(TileRenderer.tileImage, 0, (int) ((id + 2L) << 4), 16, 16, 0, x + 8, y + 8, 3);
        } catch (Exception ex) {
            graphics.setColor(16777215);
            graphics.fillRect(x, y, 16, 16);
        }
    }

    public final void drawTile(Graphics graphics, int x, int y) {
        try {
            // Addition binds tighter than the shift, so this is (kind + 2) << 4. Anchor 0 places
            // the region's top-left at (x, y).
            graphics.drawRegion(TileRenderer.tileImage, 0, this.kind + 2 << 4, 16, 16, 0, x, y, 0);
        } catch (Exception ex) {
            graphics.setColor(16777215);
            graphics.fillRect(x, y, 16, 16);
        }
    }

    public static void drawGrid(Graphics graphics, int[] ids, int selected, int x, int y, boolean wide, byte[] counts) {
        int column = 0;
        int line = 0;
        // Cell pitch is 18 pixels, or 40 when wide.
        final byte spacing = (byte) (wide ? 22 : 0);
        for (int i = 0; i < ids.length; ++i) {
            final int cellX = x + column * (16 + TileRenderer.GAP + spacing);
            final int cellY = y + line * (16 + TileRenderer.GAP + spacing);
            // A negative selected index draws no highlight.
            if (selected >= 0 && i == selected) {
                // Blinking highlight behind the selected cell
                graphics.setColor(Config.frameCount % 5 <= 2 ? 16711680 : 16776960);
                // The highlight reaches GAP / 2, one pixel, past each edge of the cell.
                graphics.fillRect(cellX - TileRenderer.GAP / 2, cellY - TileRenderer.GAP / 2, 16 + TileRenderer.GAP, 16 + TileRenderer.GAP);
            }
            try {
                graphics.drawRegion(TileRenderer.tileImage, 0, ids[i] + 2 << 4, 16, 16, 0, cellX, cellY, 0);
            } catch (Exception ex) {
                // The fallback square uses whatever color was set last.
                graphics.fillRect(cellX, cellY, 16, 16);
            }
            if (++column > TileRenderer.COLUMNS - 1) {
                column = 0;
                ++line;
            }
        }
        int textColumn = 0;
        int textLine = 0;
        // Runs after all tiles are drawn, so no tile covers a number; counts needs at least
        // ids.length entries.
        for (int j = 0; j < ids.length; ++j) {
            final int textX = x + textColumn * (16 + TileRenderer.GAP + spacing);
            int textY;
            if (Game.mode == Resources.gridMode) {
                textY = y + textLine * (16 + TileRenderer.GAP + spacing);
            }
            else {
                textY = y + textLine * (16 + TileRenderer.GAP + spacing);
            }
            if (counts != null) {
                // A count of 100 is shown as no number
                final String value = (counts[j] == 100) ? "" : String.valueOf(counts[j]);
                // The offset of 12 puts the number near the cell's lower-right corner.
                Fonts.normal.drawString(graphics, value, textX + 12, textY + 12, 0);
            }
            if (++textColumn > TileRenderer.COLUMNS - 1) {
                textColumn = 0;
                ++textLine;
            }
        }
    }

    /** The descriptor of an item kind, made once per kind. */
    public static TileRenderer lookup(int kind) {
        if (catalogue[kind] == null) {
            // Grid position comes from the kind, e.g. kind 9 with COLUMNS 4 gives column 1, row 2.
            catalogue[kind] = new TileRenderer((byte) kind, (byte) 0, kind % COLUMNS, kind / COLUMNS);
        }
        return catalogue[kind];
    }
}
