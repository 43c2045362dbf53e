package game;

/**
 * The options kept across starts and the object that holds their store (source): the sound level
 * (0 to MAX_SOUND; the effects play at 20 per step, the music at the same share of 100), the frame
 * counts of the options menu, and the reset request. Every change is stored by apply().
 */
final class Settings {
    static final Settings instance = new Settings();
    static final int MAX_SOUND = 5;
    static int soundLevel = MAX_SOUND;
    static int maxFrames = -1;
    static int frameDigits = 1;
    static boolean enabled;
    static int resetPending;

    /** The store the options are read from and written to. */
    final OptionsStore source = OptionsStore.getInstance();
    /** The value row that Refresh sets back to its default. */
    Row profile = new Row();
    /** The screen the options were opened over; SaveOptionsTask returns to it. */
    BaseScreen screen;

    /** Stores the options after a change. */
    static void apply() {
        instance.source.save();
    }

    /** Opens the options menu over the current screen. */
    void show() {
        screen = Screens.current;
        new OptionsMenu().run();
    }

    /** Every option of the settings back to its default, stored. */
    static void reset(Settings settings) {
        settings.source.reset();
    }

    /** The base an event-shop page starts from (Bill.base). */
    static int defaultBase;
}
