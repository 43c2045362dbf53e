package game;
import java.util.Vector;

public final class CooldownTimers extends ScreenView {

    public static CooldownTimers instance;

    private int timerCount;

    /**
     * Static, like the four fields below, so every instance shares one value.
     */
    private static int flagMask;
    private static int tickRate;
    private static int frameLimit;
    private static int startOffset;
    private static int endOffset;
    private int pendingCount = 0;
    /**
     * Starts at eight slots, with nothing pending.
     */
    private int slotCount = 8;

    /**
     * Raw Vector: elements come back as Object and need a cast, and each Vector call is
     * synchronized.
     */
    Vector timers = new Vector<>();

    NamedBinding activeBinding;
    private NamedBinding pendingBinding;

    int remaining;

    boolean running;

    private TimerState state;

    public int cooldownMs;
    private Item currentItem;
    private String label;
    private String title;
    long lastTickTime;
    boolean paused;
    private int ticksLeft;
    private int elapsedTicks;
    private boolean active;
    private NamedBinding cooldownBinding;
}
