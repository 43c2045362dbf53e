/*
 * Draws the decorations for a bonus tile. drawBonus fills a square whose color depends on the
 * bonus amount and writes "+N" beside it. drawPattern draws one to four short fading dot trails on
 * the border of a 16-pixel square centered on a point. borderX and borderY turn a step count,
 * counted from Offsets.BASE_X, into a point on that border. param chooses both the shade row in
 * SHADES and how many trails appear.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class BonusPopup {

    /**
     * The border itself is traced with side SIZE - 2 = 16, so one lap is 64 steps.
     */
    private static int SIZE = 18;

    /**
     * Fill color for each bonus amount; drawBonus caps the index at 16.
     */
    private int COLORS[] = new int[] {
            0x000000, 0x000000, 0x000000, 0x000000, 0x092B09, 0x092B09,
            0x0A300A, 0x0A300A, 0x331200, 0x331100, 0x401500, 0x4D1A00,
            0x320033, 0x3C0033, 0x460033, 0x4D0008, 0x66000A, 0x334400
    };

    /**
     * One row for each fadeFactor from 0 to 4; column i colors the i-th dot of a trail, and colors
     * darken toward the tail.
     */
    private int SHADES[][] = new int[][] {
            { 0x0048FF, 0x0041E5, 0x003ACC, 0x0033B3, 0x002B99, 0x002480 },
            { 0x00B300, 0x009900, 0x008000, 0x006600, 0x004D00, 0x003300 },
            { 0xFF7F00, 0xE57300, 0xCC6600, 0xB35900, 0x994C00, 0x804000 },
            { 0xCE00FF, 0xB800E5, 0xA300CC, 0x8F00B3, 0x7A0099, 0x660080 },
            { 0xFF0019, 0xE50017, 0xCC0014, 0xB30012, 0x99000F, 0x80000D },
    };

    /**
     * Dot size for each trail position: the head is 2 pixels and the five tail dots are 1 pixel.
     */
    private int WIDTHS[] = new int[] {
            2, 1, 1, 1, 1, 1
    };

    public static BonusPopup getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void drawPattern(int x, int y, int param, Graphics g) {
        int sizeP = SIZE - 2;
        int fadeFactor;
        // Shade row chosen from the value range
        if (param >= 4) {
            if (param < 8) {
                fadeFactor = 1;
            } else if (param < 12) {
                fadeFactor = 2;
            } else if (param <= 14) {
                fadeFactor = 3;
            } else {
                fadeFactor = 4;
            }
        } else {
            fadeFactor = 0;
        }

        // The first trail is always drawn: six dots at steps BASE_X, BASE_X-4, and so on down to
        // BASE_X-20, each a quarter side behind the one before.
        for (int i = 0; i < WIDTHS.length; i++) {
            int posColX = borderX(Offsets.BASE_X - (i << 2));
            int posColY = borderY(Offsets.BASE_X - (i << 2));

            // Subtracting sizeP/2 = 8 centers the border on (x, y). fillRect then centers each dot
            // on its point, shifting a width-2 dot by 1 and a width-1 dot by 0.
            int drawX = x - sizeP / 2 + posColX;
            int drawY = y - sizeP / 2 + posColY;
            g.setColor(SHADES[fadeFactor][i]);
            g.fillRect(drawX - WIDTHS[i] / 2, drawY - WIDTHS[i] / 2,
                    WIDTHS[i], WIDTHS[i]);
        }

        // This trail sits 32 steps back, half a lap, on the opposite side. For param 4 or 8 it
        // uses the previous shade row, row 0 or row 1.
        if (param == 4 || param == 8) {
            for (int i = 0; i < WIDTHS.length; i++) {
                int posColX = borderX(Offsets.BASE_X - (sizeP << 1) - (i << 2));
                int posColY = borderY(Offsets.BASE_X - (sizeP << 1) - (i << 2));

                int drawX = x - sizeP / 2 + posColX;
                int drawY = y - sizeP / 2 + posColY;
                g.setColor(SHADES[fadeFactor - 1][i]);
                g.fillRect(drawX - WIDTHS[i] / 2, drawY - WIDTHS[i] / 2,
                        WIDTHS[i], WIDTHS[i]);
            }
        }

        // Every other param except 1 draws the opposite trail in the current row, so param 1 gets
        // the first trail only.
        if (param != 1 && param != 4 && param != 8) {
            for (int i = 0; i < WIDTHS.length; i++) {
                int posColX = borderX(Offsets.BASE_X - (sizeP << 1) - (i << 2));
                int posColY = borderY(Offsets.BASE_X - (sizeP << 1) - (i << 2));

                int drawX = x - sizeP / 2 + posColX;
                int drawY = y - sizeP / 2 + posColY;
                g.setColor(SHADES[fadeFactor][i]);
                g.fillRect(drawX - WIDTHS[i] / 2, drawY - WIDTHS[i] / 2,
                        WIDTHS[i], WIDTHS[i]);
            }
        }

        // The third trail sits 16 steps back, a quarter lap. It is skipped for 1, 2, 4, 5, 8, 9
        // and 12, so param 3 shows three trails.
        if (param != 1 && param != 4 && param != 8 && param != 12 && param != 2 && param != 5 && param != 9) {
            for (int i = 0; i < WIDTHS.length; i++) {
                int posColX = borderX(Offsets.BASE_X - sizeP - (i << 2));
                int posColY = borderY(Offsets.BASE_X - sizeP - (i << 2));

                int drawX = x - sizeP / 2 + posColX;
                int drawY = y - sizeP / 2 + posColY;
                g.setColor(SHADES[fadeFactor][i]);
                g.fillRect(drawX - WIDTHS[i] / 2, drawY - WIDTHS[i] / 2,
                        WIDTHS[i], WIDTHS[i]);
            }
        }

        // The fourth trail sits 48 steps back. Params such as 0, 7, 11, 14 or 16 draw all four
        // trails.
        if (param != 1 && param != 4 && param != 8 && param != 12 && param != 2 && param != 5 && param != 9
                && param != 13 && param != 3 && param != 6 && param != 10 && param != 15) {
            for (int i = 0; i < WIDTHS.length; i++) {
                int posColX = borderX(Offsets.BASE_X - sizeP * 3 - (i << 2));
                int posColY = borderY(Offsets.BASE_X - sizeP * 3 - (i << 2));

                int drawX = x - sizeP / 2 + posColX;
                int drawY = y - sizeP / 2 + posColY;
                g.setColor(SHADES[fadeFactor][i]);
                g.fillRect(drawX - WIDTHS[i] / 2, drawY - WIDTHS[i] / 2,
                        WIDTHS[i], WIDTHS[i]);
            }
        }
    }

    public final void drawBonus(int x, int y, int bonusPoints, Graphics g) {
        // bonusPoints must be non-negative to index COLORS; any value above 16 reuses color 16.
        g.setColor(COLORS[Math.min(bonusPoints, 16)]);
        // The fill is a 17x17 square starting at (x-1, y+1).
        g.fillRect(x - 1, y + 1, SIZE - 1, SIZE - 1);
        Fonts.normal.drawString(g, "+" + bonusPoints, x + 11, y - 5, 0);
    }

    // X offset of a point moving around the border of a square of side SIZE - 2
    private static int borderX(int step) {
        int size = SIZE - 2;
        int pos;
        // The perimeter is 4 * 16 = 64 steps. For example, pos 20 is on the second side, giving x
        // = 16 and y = 4. A negative step leaves a negative pos, which falls through to 0 here.
        if ((pos = step % (size * 4)) >= 0 && pos < size) {
            // Top edge: x runs from 0 to 15.
            return pos % size;
        } else if (size <= pos && pos < (size << 1)) {
            // Right edge: x stays at 16.
            return size;
        } else if ((size << 1) <= pos && pos < size * 3) {
            // Bottom edge runs back leftward; for example, pos 40 gives 16 - 8 = 8.
            return size - pos % size;
        }
        // Left edge.
        return 0;

    }

    // Y offset of a point moving around the border of a square of side SIZE - 2
    private static int borderY(int step) {
        int size = SIZE - 2;
        int pos;
        // borderY uses the same pos as borderX, so the two calls agree on one point.
        if ((pos = step % (size * 4)) >= 0 && pos < size) {
            return 0;
        } else if (size <= pos && pos < (size << 1)) {
            return pos % size;
        } else if ((size << 1) <= pos && pos < size * 3) {
            // Bottom edge.
            return size;
        }
        // Left edge, climbing upward; for example, pos 52 gives 16 - 4 = 12. A negative pos such
        // as -4 gives 16 - (-4) = 20.
        return size - pos % size;
    }

}
