package game;

import java.util.Vector;

/**
 * Holds only fields; every member except speed, health and timer is static, so that state is
 * shared across all Actor instances.
 */
public final class Actor {

    public static Vector actorList = new Vector();
    public static byte mode;
    public static Vector pending = new Vector();
    public static String[] names;
    public static String[] labels;
    public static boolean active = false;
    public static byte state;
    public static Owner owner;
    private static Vector queue = new Vector();
    public static short[] offsets;
    public static int count;
    public static int index;
    public int speed;
    /**
     * Instance fields health and timer start at zero.
     */
    private int health = 0;
    private int timer = 0;


}
