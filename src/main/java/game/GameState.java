package game;

import javax.microedition.lcdui.Image;

public final class GameState {
    public String label;
    public int selection = -1;
    public int count;
    public long score;
    public int mode;
    public int state;
    public long timestamp;
    public int counter;
    public byte stage;
    public short id;
    public long[][] primaryTable = new long[10][5];
    public long[][] secondaryTable = new long[10][5];
    public long elapsed;
    public long total;
    public long[] initialValues = new long[5];
    public GlassGrid primaryGrid;
    public GlassGrid secondaryGrid;
    public String text;
    public int option;
    public long[] currentValues = new long[5];
    public long[] bonusValues = new long[5];
    public long[] penaltyValues = new long[5];
    public long[] gains = new long[5];
    public long[] losses = new long[5];
    public int level;
    public boolean active;
    public long lastUpdate;
    public int[] slots = new int[5];
    public static String[] texts;
    public static long[] levelThresholds;
    public static long baseValue;
    public Image image;
    public String caption;
    public String message;
    public byte type;
    public boolean visible;

    /**
     * The loop length comes from initialValues, while currentValues, gains and losses are also
     * five long, so all four arrays must keep the same length.
     */
    public final void restoreValues() {
        for (int i = 0; i < initialValues.length; i++) {
            currentValues[i] = initialValues[i];
            gains[i] = 0;
            losses[i] = 0;
        }
    }

    public final void buildPrimaryGrid() {
        // Each row is {stage, column index, table value} for one of the five columns; stage must
        // be 0 to 9 or the table lookup throws. Values are cast to short, which keeps only the low
        // 16 bits, so 70000 becomes 4464.
        primaryGrid = new GlassGrid(new short[][]{{(short) stage, 0, (short) primaryTable[stage][0]},
                {(short) stage, 1, (short) primaryTable[stage][1]},
                {(short) stage, 2, (short) primaryTable[stage][2]},
                {(short) stage, 3, (short) primaryTable[stage][3]},
                {(short) stage, 4, (short) primaryTable[stage][4]}});
    }

    public final void buildSecondaryGrid() {
        secondaryGrid = new GlassGrid(new short[][]{{(short) stage, 0, (short) secondaryTable[stage][0]},
                {(short) stage, 1, (short) secondaryTable[stage][1]},
                {(short) stage, 2, (short) secondaryTable[stage][2]},
                {(short) stage, 3, (short) secondaryTable[stage][3]},
                {(short) stage, 4, (short) secondaryTable[stage][4]}});
    }

    public final void clearGains() {
        for (int i = 0; i < 5; i++) {
            gains[i] = 0;
            losses[i] = 0;
        }
    }

    /**
     * currentValues is left unchanged.
     */
    public final void clearAllValues() {
        for (int i = 0; i < 5; i++) {
            gains[i] = 0;
            losses[i] = 0;
            bonusValues[i] = 0;
            penaltyValues[i] = 0;
        }
    }

    // Picks the first level whose threshold the score reaches.
    public final void updateLevel() {
        // levelThresholds is static and must be set before this runs. If no threshold is reached,
        // level keeps its previous value. Because the first match wins, the order of the
        // thresholds decides which level is chosen.
        for (int i = 0; i < levelThresholds.length; i++)
            if (score >= levelThresholds[i]) {
                level = i;
                return;
            }
    }
}
