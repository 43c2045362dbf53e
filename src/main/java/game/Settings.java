package game;

/**
 * The options kept across starts and the object that holds their store (source): the sound level
 * (0 to MAX_SOUND; the effects play at 20 per step, the music at the same share of 100), the frame
 * counts of the options menu, and the reset request. Every change is stored by apply().
 */
final class Settings extends OptionsHost {
    /**
     * Created when the class loads; apply() saves through this instance.
     */
    static final Settings instance = new Settings();
    static final int MAX_SOUND = 5;
    /**
     * Starts at the maximum. At 5 steps of 20 each, the effects play at volume 100.
     */
    static int soundLevel = MAX_SOUND;
    static int maxFrames = -1;
    static int frameDigits = 1;
    static boolean enabled;
    static int resetPending;

    /** The value row that ProfileResetTask sets back to its default. */
    Row profile = new Row();

    /** Stores the options after a change. */
    static void apply() {
        // Saves all the options at once, through the store of the shared instance.
        instance.source.save();
    }

    /** Opens the options menu over the current screen. */
    void show() {
        // Remembers the screen that lies under the menu before the menu opens.
        screen = Screens.current;
        new OptionsMenu().run();
    }


    /** The base an event-shop page starts from (EventShop.base). */
    static int defaultBase;

    // Other names under which callers read the screen (set by Config): its
    // width and height (a popup menu centres against it), and whether it is a touch screen (larger rows).
    static int screenWidth;
    static int screenHeight;
    static boolean touchScreen;

    /** How many modes there are (ModeInitializer). */
    static int modeCount;

    // Other names under which the mission page reads the pointer
    // (Input keeps them equal): the press and the drag's y positions.
    static boolean pointerDown;
    static int pressY;
    static int pointerY;

	/** The input dialog's text field (InputDialog.instance sets it), as BuyManyConfirm reads it. */
	static TextInput textField;
}
