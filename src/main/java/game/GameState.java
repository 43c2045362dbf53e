package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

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
    /**
     * Per stat, the sign (0 none, 1 up, 2 down) and the size of what wearing the selected item
     * changes in the base and the bonus stats (EquipmentScreen.updateCells).
     */
    public long[] baseDiffSigns = new long[5];
    public long[] bonusDiffSigns = new long[5];
    public long[] baseDiffs = new long[5];
    public long[] bonusDiffs = new long[5];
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
    public int completion;
    public static int selectedMark;
    /** Items of this kind in the bag add their stats when the character's flag is set. */
    public static final int TARGET_KIND = 1;

    /**
     * The loop length comes from initialValues, while currentValues, baseDiffs and bonusDiffs are also
     * five long, so all four arrays must keep the same length.
     */
    public final void restoreValues() {
        for (int i = 0; i < initialValues.length; i++) {
            currentValues[i] = initialValues[i];
            baseDiffs[i] = 0;
            bonusDiffs[i] = 0;
        }
    }

    public final void buildPrimaryGrid() {
        // Each row is {stage, column index, table value} for one of the five columns; stage must
        // be 0 to 9 or the table lookup throws. Values are cast to short, which keeps only the low
        // 16 bits, so 70000 becomes 4464.
        primaryGrid = new GlassGrid(new short[][]{{stage, 0, (short) primaryTable[stage][0]},
                {stage, 1, (short) primaryTable[stage][1]},
                {stage, 2, (short) primaryTable[stage][2]},
                {stage, 3, (short) primaryTable[stage][3]},
                {stage, 4, (short) primaryTable[stage][4]}});
    }

    public final void buildSecondaryGrid() {
        secondaryGrid = new GlassGrid(new short[][]{{stage, 0, (short) secondaryTable[stage][0]},
                {stage, 1, (short) secondaryTable[stage][1]},
                {stage, 2, (short) secondaryTable[stage][2]},
                {stage, 3, (short) secondaryTable[stage][3]},
                {stage, 4, (short) secondaryTable[stage][4]}});
    }

    public final void clearGains() {
        for (int i = 0; i < 5; i++) {
            baseDiffs[i] = 0;
            bonusDiffs[i] = 0;
        }
    }

    /**
     * currentValues is left unchanged.
     */
    public final void clearAllValues() {
        for (int i = 0; i < 5; i++) {
            baseDiffs[i] = 0;
            bonusDiffs[i] = 0;
            baseDiffSigns[i] = 0;
            bonusDiffSigns[i] = 0;
        }
    }

    // Picks the highest level whose threshold the score reaches.
    public final void updateLevel() {
        // levelThresholds is static and must be set before this runs. If no threshold is reached,
        // level keeps its previous value. The thresholds ascend, so the scan starts at the top.
        for (int i = levelThresholds.length - 1; i >= 0; i--)
            if (score >= levelThresholds[i]) {
                level = i;
                return;
            }
    }

    /** After a change of worn items the values start again from the base points. */
    public final void refreshStats() {
        restoreValues();
    }

    /** Asks the server for the player, the bag and the stats again. */
    public static void refresh() {
        register();
        GameController.getInstance().requestPlayer();
    }

    /** Hands the character messages to this class's reader. */
    static void register() {
        Handler handler = new Handler();
        Network.register(60, handler);
        Network.register(61, handler);
        Network.register(62, handler);
        Network.register(65, handler);
        Network.register(69, handler);
    }

    /** Run once the bag has arrived: the screen a main-menu entry opens. */
    static Action pendingOpen;

    /**
     * The server's character messages: the player (60), the bag with the worn item ids (61), the
     * stat points (62), an item icon (65) and the answer to a change of password (69).
     */
    private static final class Handler implements EventListener {
        public void update(PacketWriter p) {
            DataInputStream in = p.getInput();
            try {
                if (p.opcode == 60) {
                    read(in);
                } else if (p.opcode == 61) {
                    readBag(in);
                } else if (p.opcode == 62) {
                    StatPoints atlas = TerrainMidlet.statPoints;
                    atlas.remaining = in.readLong();
                    for (int i = 0; i < 5; i++) {
                        atlas.sums[i] = in.readLong();
                        atlas.counts[i] = 0;
                        atlas.slots[i] = atlas.remaining > 0 ? 1 : 0;
                    }
                } else if (p.opcode == 65) {
                    int id = in.readInt();
                    byte[] png = new byte[in.readInt()];
                    in.readFully(png);
                    Image icon = Image.createImage(png, 0, png.length);
                    if (EquipmentScreen.instance != null) {
                        // The open equipment screen's data takes the icon and is rebuilt.
                        EquipmentScreen.instance.data.setImageForId(id, icon);
                        EquipmentScreen.instance.data.rebuildEquipment();
                    } else {
                        new EquipmentData().setImageForId(id, icon);
                    }
                } else if (!in.readBoolean()) {
                    Dialogs.showMessage(in.readUTF());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The bag: every item is added as EquipmentScreen.addToInventory adds it, then the worn ones are put on (those of
     * the open equipment screen, if any).
     */
    static void readBag(DataInputStream in) throws IOException {
        Vector bag = EquipmentScreen.inventory;
        bag.removeAllElements();
        int n = in.readShort();
        for (int i = 0; i < n; i++) {
            EquipmentScreen.addToInventory(Item.read(in), true);
        }
        GameState s = TerrainMidlet.gameState;
        for (int slot = 0; slot < 5; slot++) {
            int id = in.readInt();
            if (pendingOpen == null && EquipmentScreen.instance != null) {
                // The open equipment screen keeps what is worn on it, saved or not.
                id = EquipmentScreen.instance.selected[slot];
            }
            s.primaryGrid.tiles[slot] = null;
            for (int i = 0; i < bag.size(); i++) {
                Item item = (Item) bag.elementAt(i);
                if (item.id == id) {
                    s.primaryGrid.tiles[slot] = new Item();
                    s.primaryGrid.tiles[slot].copyFrom(item);
                }
            }
        }
        if (pendingOpen != null) {
            Action open = pendingOpen;
            pendingOpen = null;
            open.run();
        } else if (EquipmentScreen.instance != null) {
            // The open equipment screen rebuilds its data from the new bag (EquipmentData.rebuildEquipment).
            EquipmentScreen.instance.data.rebuildEquipment();
        }
    }

    /**
     * Reads the player as the server sends it into the local player (made on the first message): id, name, character,
     * level, score, level thresholds, base speed, the five base values, the two part tables.
     */
    public static GameState read(DataInputStream in) throws IOException {
        GameState s = TerrainMidlet.gameState != null ? TerrainMidlet.gameState : new GameState();
        s.id = in.readShort();
        s.label = in.readUTF();
        s.stage = in.readByte();
        s.level = in.readByte();
        s.score = in.readLong();
        s.completion = in.readByte();
        levelThresholds = new long[in.readByte()];
        for (int i = 0; i < levelThresholds.length; i++) {
            levelThresholds[i] = in.readLong();
        }
        baseValue = in.readShort();
        for (int i = 0; i < 5; i++) {
            s.initialValues[i] = in.readShort();
        }
        for (int i = 0; i < 5; i++) {
            s.primaryTable[s.stage][i] = in.readShort();
            s.secondaryTable[s.stage][i] = s.primaryTable[s.stage][i];
        }
        s.restoreValues();
        s.updateLevel();
        if (GlassGrid.glasses == null) {
            GlassGrid.setGlasses(new Vector());
        }
        s.buildPrimaryGrid();
        s.buildSecondaryGrid();
        TerrainMidlet.currentState = TerrainMidlet.gameState = s;
        return s;
    }

    /** A chosen action waits to be sent (ActionHandler); its argument. */
    public boolean pending;
    public int argument;
    /** Set up by StateInitializer when a round starts. */
    public int amount;
    public int progress;
    public boolean changed;

    /** Core level tasks (AdjustTask): moves the level by delta when level is set. */
    public final void adjust(boolean level, int delta) {
        if (level) {
            this.level += delta;
        }
    }

    /** Core level tasks (ConditionalTask): adds delta to the slot at index. */
    public final void adjust(byte index, byte delta) {
        slots[index] += delta;
    }

    /** Keeps the item chosen in the item picker (GameScreen) as the selection. */
    final void setSelected(byte index) {
        selection = index;
    }

    /** Other names of the pointer state (Input keeps them equal to Input.released, Input.dragging). */
    public static boolean pointerMoved;
    public static boolean dirty;
    /** Other names of the screen size (Config keeps them equal to Config.screenWidth/Height). */
    public static int width = Config.screenWidth;
    public static int height = Config.screenHeight;

    /** The session whose player the shop's exchange dialog reads (Session.player). */
    public static final Session session = new Session();

    /** The server waits for the match's map to be loaded (GameController.signal(0)). */
    public static boolean awaitingLoad;

    public final void resetStats() {
        restoreValues();
    }
}
