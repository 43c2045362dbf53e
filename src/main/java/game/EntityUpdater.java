package game;

import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class EntityUpdater extends ScreenView {
    public static EntityUpdater instance;
    private int state;
    private int count;
    private int[] buffer;
    private int[] indices;
    /**
     * Holds the five values 0 to 4, the same length as values, offsets, slots, times and cells,
     * which all have five entries.
     */
    private byte[] keys = {0, 1, 2, 3, 4};
    int[] values = new int[5];
    /**
     * Static, so one list is shared by every EntityUpdater and outlives any single instance.
     */
    public static Vector entities = new Vector();


    public Vector items = new Vector();
    public static Image image;

    private int x;
    private int y;
    private int speed;
    private NamedBinding binding;
    private NamedBinding extraBinding;
    public short[] offsets = new short[5];

    private Vector pending = new Vector();


    private Item[] slots = new Item[5];


    private int seed = Constants.defaultValue;

    private static int flagsA;
    private static int flagsB;
    private static int flagsC;
    private static int flagsD;

    private int mode;
    private int timer;
    private long[] times = new long[5];
    /**
     * Starts at -1, which is not a valid index into the five-entry arrays, so it must be set
     * before it is used as one.
     */
    private int index = -1;

    private String nameA = "";
    private String nameB = "";
    private int level;
    private Range range = new Range(0, 1);
    private Range bounds = new Range(0, 1);
    private Item[] cells = new Item[5];
    private GlassGrid grid = null;
    private int counter = 0;
    private boolean ready = false;

}
