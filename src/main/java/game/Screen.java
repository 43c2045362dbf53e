package game;

import java.util.Vector;

public final class Screen extends ScreenBase {
    public static Screen current;

    public Vector items;
    public int count;
    public int index;

    private int state;
    private int timer;
    private int delay;
    private int offset;

    public int score = 0;

    MenuItem startItem = new MenuItem(Strings.startLabel(),
            new StartHandler());
    MenuItem optionsItem = new MenuItem(Strings.optionsLabel(),
            new OptionsHandler(this));
    MenuItem helpItem = new MenuItem(Strings.helpLabel(),
            new HelpHandler(this));
    MenuItem exitItem = new MenuItem(Strings.exitLabel(),
            new ExitHandler(this));
    private MenuItem backItem = new MenuItem(Strings.backLabel(),
            new BackHandler(this));
    MenuItem titleItem = new MenuItem(Strings.titleLabel(),
            new TitleHandler(this));

    private String[] labels = Strings.loadLabels();

    private int speed = 40;
    boolean paused;
    public String title;

    private int tick = 0;
    private boolean active = false;
    private int phase;

    @Override
    public final void update() {
        // move timer a quarter of the remaining distance toward state
        if (timer != state) {
            // Subtraction binds tighter than the shift, so this is (state - timer) >> 2. For
            // example, with state 100 and timer 0, delay is 25 and then 18. The arithmetic shift
            // rounds down, so a gap of -1 to -3 still gives -1, while a gap of 1 to 3 gives 0.
            delay = state - timer >> 2;
            timer += delay;
        }
    }
}
