/*
 * Static helpers for a game, all sharing class-level state built once in the static initializer.
 * Fixed-point sine, cosine and tangent tables cover 0..90 degrees; sin and cos fold every quadrant
 * onto them, and angleOf inverts the tangent table by linear search. One shared Random backs the
 * random helpers, and the rectangle tests, integer square root and text formatters are
 * independent. The RecordStore helpers keep one record per named store, always record 1:
 * saveRecord adds it to an empty store or overwrites it, and loadRecord reads it back, or null on
 * any failure.
 */
package game;

import java.util.Random;

import javax.microedition.rms.RecordStore;

public final class GameUtil
{
    /**
     * Shared by every random helper and never seeded, so each run gives a different sequence.
     */
    private static Random RANDOM = new Random();
    // Fixed-point tables for whole degrees 0..90, scaled by 1024
    private static short[] SIN_TABLE;
    private static short[] COS_TABLE;
    private static int[] TAN_TABLE;

    public static int sin(final int angle) {
        // normalizeAngle adds or subtracts 360 only once, so callers keep angle within -360..719.
        // For example, sin(150) reads SIN_TABLE[30], the same entry as sin(30), and sin(210)
        // returns its negation.
        final int degrees = normalizeAngle(angle);
        if (degrees >= 0 && degrees < 90) {
            return GameUtil.SIN_TABLE[degrees];
        }
        if (degrees >= 90 && degrees < 180) {
            return GameUtil.SIN_TABLE[180 - degrees];
        }
        if (degrees >= 180 && degrees < 270) {
            return -GameUtil.SIN_TABLE[degrees - 180];
        }
        // Covers 270..359; 360 - degrees stays within 1..90.
        return -GameUtil.SIN_TABLE[360 - degrees];
    }
    
    public static int cos(final int angle) {
        // COS_TABLE[i] equals SIN_TABLE[90-i]. For example, cos(120) returns -COS_TABLE[60] and
        // cos(300) returns COS_TABLE[60].
        final int degrees = normalizeAngle(angle);
        if (degrees >= 0 && degrees < 90) {
            return GameUtil.COS_TABLE[degrees];
        }
        if (degrees >= 90 && degrees < 180) {
            return -GameUtil.COS_TABLE[180 - degrees];
        }
        if (degrees >= 180 && degrees < 270) {
            return -GameUtil.COS_TABLE[degrees - 180];
        }
        return GameUtil.COS_TABLE[360 - degrees];
    }
    
    /**
     * Returns the angle in whole degrees 0..359 of the vector (dx, dy), counter-clockwise from the
     * positive x axis.
     */
    public static final int angleOf(final int dx, final int dy) {
        // A zero dx would divide by zero below. The point (0, 0) falls into the dy <= 0 case and
        // yields 270.
        if (dx == 0) {
            int axisAngle;
            if (dy <= 0) {
                axisAngle = 270;
            }
            else {
                axisAngle = 90;
            }
            return axisAngle;
        }
        // The ratio is |dy/dx| scaled by 1024, the same scale as TAN_TABLE. dy << 10 overflows
        // once |dy| reaches 2^21.
        final int ratio = Math.abs((dy << 10) / dx);
        int angle = 0;
        // Picks the smallest whole degree whose tangent reaches the ratio, so the angle rounds up.
        // TAN_TABLE[90] is Integer.MAX_VALUE, so the search stops by 90. For example, (dx, dy) =
        // (-10, 10) gives ratio 1024, matching degree 45, and the branch below turns it into 135.
        for (int i = 0; i <= 90; ++i) {
            if (GameUtil.TAN_TABLE[i] >= ratio) {
                angle = i;
                break;
            }
        }
        if (dy >= 0 && dx < 0) {
            angle = 180 - angle;
        }
        if (dy < 0 && dx < 0) {
            angle += 180;
        }
        // An angle of 0 below the axis stays 0, not 360.
        if (dy < 0 && dx >= 0) {
            angle = (360 - angle) % 360;
        }
        return angle;
    }
    
    /**
     * Same as the int version; the long shift leaves room for larger dy before overflow.
     */
    public static final long angleOf(final long dx, final long dy) {
        if (dx == 0L) {
            long axisAngle;
            if (dy <= 0L) {
                axisAngle = 270L;
            }
            else {
                axisAngle = 90L;
            }
            return axisAngle;
        }
        // The shift is done in long arithmetic, but the ratio is still compared against the int
        // tangent table.
        final long ratio = Math.abs((dy << 10) / dx);
        long angle = 0L;
        for (int i = 0; i <= 90; ++i) {
            if (GameUtil.TAN_TABLE[i] >= ratio) {
                angle = i;
                break;
            }
        }
        if (dy >= 0L && dx < 0L) {
            angle = 180L - angle;
        }
        if (dy < 0L && dx < 0L) {
            angle += 180L;
        }
        if (dy < 0L && dx >= 0L) {
            angle = (360L - angle) % 360L;
        }
        return angle;
    }
    
    public static String formatDuration(final int seconds) {
        // For example, 90061 seconds gives 1 day with 3661 left over, so the result is "1n
        // 01:01:01".
        final int days = seconds / 86400;
        final int dayRest = seconds % 86400;
        int hours = dayRest / 3600;
        final int hourRest = dayRest % 3600;
        int minutes = hourRest / 60;
        int secs = hourRest % 60;
        // Negative input leaves negative remainders, which are clamped to 0 here. The days count
        // itself is not clamped.
        if (secs < 0) {
            secs = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        return days + "n " + ((hours >= 10) ? "" : "0") + hours + ":" + ((minutes >= 10) ? "" : "0") + minutes + ":" + ((secs >= 10) ? "" : "0") + secs;
    }
    
    public static final int normalizeAngle(int angle) {
        // Only one correction step is taken, so 720 comes back as 360, not 0.
        if (angle >= 360) {
            angle -= 360;
        }
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }
    
    /**
     * Returns min..max-1; max must be greater than min or nextInt throws.
     */
    public static int randomRange(final int min, final int max) {
        return min + GameUtil.RANDOM.nextInt(max - min);
    }
    
    /**
     * The result carries the sign of nextInt(), so it falls in -(modulus-1)..modulus-1.
     */
    public static int randomMod(final int modulus) {
        return GameUtil.RANDOM.nextInt() % modulus;
    }
    
    public static int randomBelow(final int bound) {
        return GameUtil.RANDOM.nextInt(bound);
    }
    
    public static boolean randomBoolean() {
        // The remainder keeps the sign of nextInt(), so it lies in -9..9, and the test is true for
        // -9..4.
        return GameUtil.RANDOM.nextInt() % 10 < 5;
    }
    
    public static boolean hasHighBits(final int value) {
        // This is an arithmetic shift, so it is true for any value of 2^24 or more and for every
        // negative value. For example, 0x00FFFFFF gives false and -1 gives true.
        return value >> 24 != 0;
    }
    
    /**
     * Rectangle at (x, y) with size w x h; the left and top edges are inside, the right and
     * bottom edges are not.
     */
    public static boolean pointInRect(final int pointX, final int pointY, final int x, final int y, final int w, final int h) {
        return pointX >= x && pointX < x + w && pointY >= y && pointY < y + h;
    }
    
    public static boolean rectsOverlap(final int x1, final int y1, final int w1, final int h1, final int x2, final int y2, final int w2, final int h2) {
        // Both edges count here, unlike in pointInRect. Rectangles (0, 0, 10, 10) and (10, 0, 5,
        // 5) touch at x = 10 and are reported as overlapping.
        return x1 + w1 >= x2 && x1 <= x2 + w2 && y1 + h1 >= y2 && y1 <= y2 + h2;
    }
    
    public static int isqrt(final int value) {
        if (value <= 0) {
            return 0;
        }
        // This is Newton's iteration, root/2 + value/(2*root), and it stops once a step moves by
        // at most 1. For example, 100 gives 50, 26, 14, 10, 10.
        int root = (value + 1) / 2;
        while (true) {
            final int previous = root;
            final int next = root / 2 + value / (root << 1);
            root = next;
            if (Math.abs(previous - next) <= 1) {
                break;
            }
        }
        return root;
    }
    
    public static final byte[] loadRecord(final String name) {
        RecordStore store = null;
        try {
            // Passing false means a missing store throws instead of being created. The exception
            // is caught below, and null is returned.
            final byte[] record = (store = RecordStore.openRecordStore(name, false)).getRecord(1);
            store.closeRecordStore();
            return record;
        }
        catch (Exception ex) {
            close(store);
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
    
    public static void writeByteRecord(final String name, final int value) {
        // Only the low 8 bits are stored.
        saveRecord(new byte[] { (byte)value }, name);
    }
    
    public static void writeStringRecord(final String name, final String text) {
        // getBytes and new String in loadString both use the platform default encoding, so the two
        // calls match each other.
        saveRecord(text.getBytes(), name);
    }
    
    public static String loadString(final String name) {
        final byte[] data = loadRecord(name);
        if (data == null) {
            return "";
        }
        return new String(data);
    }
    
    public static int loadByte(final String name) {
        final byte[] data = loadRecord(name);
        int value;
        if (data == null) {
            value = -1;
        }
        else {
            // The byte is sign-extended, so a stored 200 reads back as -56, and a stored 255 reads
            // back as -1, the same value returned for a missing store.
            value = data[0];
        }
        return value;
    }
    
    public static final void saveRecord(final byte[] data, final String name) {
        RecordStore store = null;
        try {
            // Passing true creates the store if it is missing. With null data, the store is still
            // opened, or created, and then closed with nothing written.
            store = RecordStore.openRecordStore(name, true);
            if (data != null) {
                if (store.getNumRecords() == 0) {
                    // In a fresh store the first added record gets ID 1, which is the ID that
                    // setRecord and loadRecord use.
                    store.addRecord(data, 0, data.length);
                }
                else {
                    store.setRecord(1, data, 0, data.length);
                }
            }
            store.closeRecordStore();
        }
        catch (Exception ex2) {
            // Errors are swallowed, so the caller cannot tell whether the write happened.
            close(store);
        }
    }
    
    public static final int readUnsignedShort(final int offset, final byte[] data) {
        // Reads two bytes in big-endian order, masking each one to stop sign extension. For
        // example, bytes 0x01 and 0xFF give 511.
        return (data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF);
    }
    
    public static void deleteAllRecords() {
        try {
            final String[] recordStores;
            // listRecordStores returns null when the application owns no stores.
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
    public static Oscillator advance(final Oscillator oscillator, final int limit) {
        // Changes the given object in place and returns that same object. For example, with limit
        // 3, value 0 and step -1, the value goes down to -4, where the step flips, then climbs to
        // 6 and flips again.
        oscillator.value += oscillator.step;
        if (oscillator.step == -1 && Math.abs(oscillator.value) > limit) {
            oscillator.step = -oscillator.step;
        }
        if (oscillator.step == 1 && oscillator.value > 5) {
            oscillator.step = -oscillator.step;
        }
        return oscillator;
    }
    
    // Formats a number with '.' between groups of three digits
    public static String formatScaled(long value) {
        String text = "";
        // This loop bound always leaves enough passes, because each pass removes one group. For
        // example, 1002003 builds ".003", then ".002.003", then "1.002.003". Zero and negative
        // values are returned as plain digits.
        final long groups = value / 1000L + 1L;
        for (int i = 0; i < groups; ++i) {
            if (value < 1000L) {
                text = value + text;
                break;
            }
            final long group;
            if ((group = value % 1000L) == 0L) {
                text = ".000" + text;
            }
            else if (group < 10L) {
                text = ".00" + group + text;
            }
            else if (group < 100L) {
                text = ".0" + group + text;
            }
            else {
                text = "." + group + text;
            }
            value /= 1000L;
        }
        return text;
    }
    
    static {
        GameUtil.SIN_TABLE = new short[] { 0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024 };
        GameUtil.COS_TABLE = new short[91];
        GameUtil.TAN_TABLE = new int[91];
        for (int i = 0; i <= 90; ++i) {
            // Uses the mirror relation cos(i) = sin(90 - i). The SIN_TABLE must be filled before
            // this loop runs.
            GameUtil.COS_TABLE[i] = GameUtil.SIN_TABLE[90 - i];
            if (GameUtil.COS_TABLE[i] == 0) {
                // At 90 degrees the cosine is 0, so this avoids dividing by zero and gives
                // angleOf's search a sure stopping point.
                GameUtil.TAN_TABLE[i] = Integer.MAX_VALUE;
            }
            else {
                GameUtil.TAN_TABLE[i] = (GameUtil.SIN_TABLE[i] << 10) / GameUtil.COS_TABLE[i];
            }
        }
    }
}
