package game;

import java.io.PrintStream;
import java.util.Random;

import javax.microedition.rms.RecordStore;

/**
 * Static helpers for fixed-point trigonometry, random numbers, rectangle tests, integer square
 * root, number formatting and single-record RMS storage.
 */
public final class GameUtil
{
    private static Random RANDOM = new Random();
    // Fixed-point tables for whole degrees 0..90, scaled by 1024
    private static short[] SIN_TABLE;
    private static short[] COS_TABLE;
    private static int[] TAN_TABLE;

    /**
     * Returns sine scaled by 1024; input must lie in -360..719, since normalizeAngle wraps only
     * once.
     */
    public static int sin(final int n) {
        final int n2 = normalizeAngle(n);
        if (n2 >= 0 && n2 < 90) {
            return GameUtil.SIN_TABLE[n2];
        }
        if (n2 >= 90 && n2 < 180) {
            return GameUtil.SIN_TABLE[180 - n2];
        }
        if (n2 >= 180 && n2 < 270) {
            return -GameUtil.SIN_TABLE[n2 - 180];
        }
        // Covers 270..359; 360 - n2 stays within 1..90.
        return -GameUtil.SIN_TABLE[360 - n2];
    }
    
    /**
     * Returns cosine scaled by 1024, under the same input range as sin.
     */
    public static int cos(final int n) {
        final int n2 = normalizeAngle(n);
        if (n2 >= 0 && n2 < 90) {
            return GameUtil.COS_TABLE[n2];
        }
        if (n2 >= 90 && n2 < 180) {
            return -GameUtil.COS_TABLE[180 - n2];
        }
        if (n2 >= 180 && n2 < 270) {
            return -GameUtil.COS_TABLE[n2 - 180];
        }
        return GameUtil.COS_TABLE[360 - n2];
    }
    
    /**
     * Returns the angle in whole degrees 0..359 of the vector (n, n2), counter-clockwise from the
     * positive x axis.
     */
    public static final int angleOf(final int n, final int n2) {
        if (n == 0) {
            int n3;
            if (n2 <= 0) {
                n3 = 270;
            }
            else {
                n3 = 90;
            }
            return n3;
        }
        // The ratio carries the same 1024 scale as TAN_TABLE; a ratio above tan(89) (about 58,000)
        // maps to 90 through the MAX_VALUE entry.
        final int abs = Math.abs((n2 << 10) / n);
        int n4 = 0;
        for (int i = 0; i <= 90; ++i) {
            if (GameUtil.TAN_TABLE[i] >= abs) {
                n4 = i;
                break;
            }
        }
        // The table search gives only the first-quadrant angle; these steps mirror it into the
        // quadrant set by the signs.
        if (n2 >= 0 && n < 0) {
            n4 = 180 - n4;
        }
        if (n2 < 0 && n < 0) {
            n4 += 180;
        }
        // An angle of 0 below the axis stays 0, not 360.
        if (n2 < 0 && n >= 0) {
            n4 = (360 - n4) % 360;
        }
        return n4;
    }
    
    /**
     * Same as the int version; the long shift leaves room for larger n2 before overflow.
     */
    public static final long angleOf(final long n, final long n2) {
        if (n == 0L) {
            long n3;
            if (n2 <= 0L) {
                n3 = 270L;
            }
            else {
                n3 = 90L;
            }
            return n3;
        }
        final long abs = Math.abs((n2 << 10) / n);
        long n4 = 0L;
        for (int i = 0; i <= 90; ++i) {
            if (GameUtil.TAN_TABLE[i] >= abs) {
                n4 = i;
                break;
            }
        }
        if (n2 >= 0L && n < 0L) {
            n4 = 180L - n4;
        }
        if (n2 < 0L && n < 0L) {
            n4 += 180L;
        }
        if (n2 < 0L && n >= 0L) {
            n4 = (360L - n4) % 360L;
        }
        return n4;
    }
    
    /**
     * Splits seconds into days and h:mm:ss, e.g. 90061 gives "1n 01:01:01"; negative parts are
     * clamped to 0.
     */
    public static String formatDuration(final int n) {
        final int n2 = n / 86400;
        final int n3 = n % 86400;
        final int n4 = n3 / 3600;
        final int n5 = n3 % 3600;
        final int n6 = n5 / 60;
        int n7 = n5 % 60;
        final int n8 = n4;
        int n9 = n6;
        if (n7 < 0) {
            n7 = 0;
        }
        if (n9 < 0) {
            n9 = 0;
        }
        int n10 = n8;
        if (n10 < 0) {
            n10 = 0;
        }
        return n2 + "n " + ((n10 >= 10) ? "" : "0") + n10 + ":" + ((n9 >= 10) ? "" : "0") + n9 + ":" + ((n7 >= 10) ? "" : "0") + n7;
    }
    
    /**
     * Wraps by a single 360 only, so 800 returns 440 and -400 returns -40.
     */
    public static final int normalizeAngle(int n) {
        if (n >= 360) {
            n -= 360;
        }
        if (n < 0) {
            n += 360;
        }
        return n;
    }
    
    /**
     * Returns n..n2-1; n2 must be greater than n or nextInt throws.
     */
    public static int randomRange(final int n, final int n2) {
        return n + GameUtil.RANDOM.nextInt(n2 - n);
    }
    
    /**
     * The result carries the sign of nextInt(), so it falls in -(n-1)..n-1.
     */
    public static int randomMod(final int n) {
        return GameUtil.RANDOM.nextInt() % n;
    }
    
    public static int randomBelow(final int n) {
        return GameUtil.RANDOM.nextInt(n);
    }
    
    public static boolean randomBoolean() {
        // nextInt() % 10 can be negative, so this is true for more than half of the calls.
        return GameUtil.RANDOM.nextInt() % 10 < 5;
    }
    
    public static boolean hasHighBits(final int n) {
        // True when any bit above the low 24 is set, including every negative value.
        return n >> 24 != 0;
    }
    
    /**
     * Rectangle at (n3, n4) with size n5 x n6; the left and top edges are inside, the right and
     * bottom edges are not.
     */
    public static boolean pointInRect(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        return n >= n3 && n < n3 + n5 && n2 >= n4 && n2 < n4 + n6;
    }
    
    public static boolean rectsOverlap(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // Edges that only touch count as overlapping, since all comparisons are inclusive.
        return n + n3 >= n5 && n <= n5 + n7 && n2 + n4 >= n6 && n2 <= n6 + n8;
    }
    
    /**
     * Newton's iteration; stops once a step changes by at most 1, so the result can differ from
     * the exact floor by one.
     */
    public static int isqrt(final int n) {
        if (n <= 0) {
            return 0;
        }
        int i = (n + 1) / 2;
        while (true) {
            final int n2 = i;
            final int n3 = i / 2 + n / (i << 1);
            i = n3;
            if (Math.abs(n2 - n3) <= 1) {
                break;
            }
        }
        return i;
    }
    
    /**
     * Reads record 1 of the named store; returns null if the store is missing or on any error.
     */
    public static final byte[] loadRecord(final String s) {
        RecordStore open = null;
        try {
            final byte[] record = (open = RecordStore.openRecordStore(s, false)).getRecord(1);
            open.closeRecordStore();
            return record;
        }
        catch (Exception ex) {
            close(open);
            final PrintStream out = System.out;
            ex.toString();
            return null;
        }
    }

    /** Closes a store that an error left open; a store already closed stays as it is. */
    private static void close(final RecordStore store) {
        try {
            if (store != null) {
                store.closeRecordStore();
            }
        }
        catch (Exception ex) {}
    }
    
    public static void writeByteRecord(final String s, final int n) {
        saveRecord(new byte[] { (byte)n }, s);
    }
    
    public static void writeStringRecord(final String s, final String s2) {
        saveRecord(s2.getBytes(), s);
    }
    
    public static String loadString(final String s) {
        final byte[] loadRecord = loadRecord(s);
        if (loadRecord == null) {
            return "";
        }
        return new String(loadRecord);
    }
    
    /**
     * Returns the first byte, sign-extended, or -1 when the record is missing, so a stored 0xFF
     * looks the same as a missing record.
     */
    public static int loadByte(final String s) {
        final byte[] loadRecord = loadRecord(s);
        int n;
        if (loadRecord == null) {
            n = -1;
        }
        else {
            n = loadRecord[0];
        }
        return n;
    }
    
    /**
     * Keeps a single record per store: it adds one to an empty store and otherwise overwrites
     * record 1.
     */
    public static final void saveRecord(final byte[] array, final String s) {
        RecordStore open = null;
        try {
            open = RecordStore.openRecordStore(s, true);
            if (array != null) {
                if (open.getNumRecords() == 0) {
                    open.addRecord(array, 0, array.length);
                }
                else {
                    open.setRecord(1, array, 0, array.length);
                }
            }
            open.closeRecordStore();
        }
        catch (Exception ex2) {
            close(open);
            final PrintStream err = System.out;
            new StringBuffer().append("[y] save rms '").append(s).append("' error!");
        }
    }
    
    /**
     * Big-endian: array[n] is the high byte.
     */
    public static final int readUnsignedShort(final int n, final byte[] array) {
        return (array[n] & 0xFF) << 8 | (array[n + 1] & 0xFF);
    }
    
    public static void deleteAllRecords() {
        try {
            final String[] recordStores;
            if ((recordStores = RecordStore.listRecordStores()) != null) {
                // A store that cannot be deleted does not keep the later ones.
                for (int i = 0; i < recordStores.length; ++i) {
                    try {
                        RecordStore.deleteRecordStore(recordStores[i]);
                    }
                    catch (Exception ex) {}
                }
            }
        }
        catch (Exception ex) {}
    }

    // Moves the value by its step and reverses the step at the bounds -n and 5
    public static Oscillator advance(final Oscillator ill, final int n) {
        ill.value += ill.step;
        if (ill.step == -1 && Math.abs(ill.value) > n) {
            ill.step = -ill.step;
        }
        if (ill.step == 1 && ill.value > 5) {
            ill.step = -ill.step;
        }
        return ill;
    }
    
    // Formats a number with '.' between groups of three digits
    public static String formatScaled(long n) {
        String str = "";
        final long n3 = n / 1000L + 1L;
        for (int i = 0; i < n3; ++i) {
            if (n < 1000L) {
                str = n + str;
                break;
            }
            final long n2;
            if ((n2 = n % 1000L) == 0L) {
                str = ".000" + str;
            }
            else if (n2 < 10L) {
                str = ".00" + n2 + str;
            }
            else if (n2 < 100L) {
                str = ".0" + n2 + str;
            }
            else {
                str = "." + n2 + str;
            }
            n /= 1000L;
        }
        return str;
    }
    
    static {
        // SIN_TABLE has 91 entries for 0..90 degrees scaled by 1024, so sin(90) = 1024; every
        // other table is derived from it here.
        GameUtil.SIN_TABLE = new short[] { 0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024 };
        GameUtil.COS_TABLE = new short[91];
        GameUtil.TAN_TABLE = new int[91];
        for (int i = 0; i <= 90; ++i) {
            GameUtil.COS_TABLE[i] = GameUtil.SIN_TABLE[90 - i];
            // cos(90) is 0, so tan(90) is stored as Integer.MAX_VALUE to keep the search in
            // angleOf ending at 90.
            if (GameUtil.COS_TABLE[i] == 0) {
                GameUtil.TAN_TABLE[i] = Integer.MAX_VALUE;
            }
            else {
                // Shifting left by 10 keeps the quotient at the 1024 scale, e.g. at 45 degrees
                // (724 << 10) / 724 = 1024.
                GameUtil.TAN_TABLE[i] = (GameUtil.SIN_TABLE[i] << 10) / GameUtil.COS_TABLE[i];
            }
        }
    }
}
