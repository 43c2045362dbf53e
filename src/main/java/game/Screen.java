package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Screen extends OptionsScreen {
    public static Screen current;

    public Vector items;
    public int count;
    public int index;

    private int targetY;
    private int highlightY;
    private int step;
    private int offset;

    public int score = 0;

    NamedBinding startItem = new NamedBinding(Texts.startLabel(),
            new StartHandler());
    NamedBinding optionsItem = new NamedBinding(Texts.optionsLabel(),
            new OptionsHandler(this));
    NamedBinding helpItem = new NamedBinding(Texts.helpLabel(),
            new HelpHandler(this));
    NamedBinding exitItem = new NamedBinding(Texts.exitLabel(),
            new ExitHandler(this));
    private NamedBinding backItem = new NamedBinding(Texts.backLabel(),
            new BackHandler(this));
    NamedBinding titleItem = new NamedBinding(Texts.titleLabel(),
            new TitleHandler(this));

    private String[] labels = Texts.loadLabels();

    private int speed = 40;
    boolean paused;
    public String title;

    private int tick = 0;
    private boolean active = false;
    private int phase;

    @Override
    public final void update() {
        // move highlightY a quarter of the remaining distance toward targetY
        if (highlightY != targetY) {
            // Subtraction binds tighter than the shift, so this is (targetY - highlightY) >> 2. For
            // example, with targetY 100 and highlightY 0, step is 25 and then 18. A gap of 1 to 3 shifts
            // to 0, so it moves by one step instead.
            step = targetY - highlightY >> 2;
            if (step == 0) step = 1;
            highlightY += step;
        }
        if (menu.needsRepaint) {
            count = menu.pages == null ? 0 : menu.pages.size();
            targetY = index * ROW;
            menu.needsRepaint = false;
        }
        syncKeys();
    }

    /** The soft keys show the page's selected entry (centre) and its back key (right). */
    private void syncKeys() {
        centerKey = menu.selection;
        rightKey = menu.binding;
    }

    /** Height of one entry of the list. */
    static final int ROW = 24;


    /** The entries of the top level (items): the main menu offers Sound and Quit only there. */
    Vector rootPages;

    Screen() {
        items = new Vector();
        items.addElement(startItem);
        items.addElement(optionsItem);
        items.addElement(helpItem);
        items.addElement(exitItem);
        rootPages = items;
        title = titleItem.label;
        current = this;
        TerrainMidlet.menu = this;
        new BackHandler(this).run();
        // the options kept from the last run, then the music and the effects at the stored level
        new LoadOptionsTask(Settings.instance).run();
        TerrainMidlet.playMidi();
        SoundManager.setVolume(Settings.soundLevel);
        if (Settings.soundLevel > 0) {
            TerrainMidlet.setVolume(Settings.soundLevel * 20);
            TerrainMidlet.playMusic();
        }
    }

    /** Shows the root page again, the help text (mode 1) or the sound page (mode 2). */
    void showPage(int mode, Vector pages, NamedBinding back) {
        menu.mode = mode;
        menu.pages = pages;
        menu.binding = back;
        index = 0;
        menu.selection = pages == null ? null : (NamedBinding) pages.elementAt(0);
        menu.needsRepaint = true;
        syncKeys();
    }

    /** Back from a page of this screen to its root list (the Back entry). */
    void back() {
        showPage(0, items, exitItem);
    }

    /** The help text page (the Help entry), with the Back key. */
    void help() {
        showPage(1, null, backItem);
    }

    static void refreshLayout() {
        if (current != null) {
            current.menu.needsRepaint = true;
            current.syncKeys();
        }
    }

    public final void keyPressed(int key) {
        int k = Input.map(key);
        if (menu.mode == 2 && (k == 4 || k == 6)) {
            // left and right change the sound level, which SoundScreen plays and stores
            Settings.soundLevel = Math.max(0, Math.min(Settings.MAX_SOUND, Settings.soundLevel + (k == 4 ? -1 : 1)));
            new SoundScreen(this).run();
        } else if (menu.pages != null && count > 0 && (k == 2 || k == 8)) {
            index = (index + (k == 2 ? count - 1 : 1)) % count;
            menu.selection = (NamedBinding) menu.pages.elementAt(index);
            targetY = index * ROW;
            syncKeys();
        } else if (k == 5 && menu.selection != null) {
            menu.selection.action.run();
        }
    }

    public final void pointerPressed(int x, int y) {
        int row = (y - TOP) / ROW;
        if (menu.mode == 0 && y >= TOP && row < count) {
            index = row;
            menu.selection = (NamedBinding) menu.pages.elementAt(index);
            menu.selection.action.run();
        }
    }

    private static final int TOP = 60;

    public final void paint(Graphics g) {
        if (title != null) {
            Fonts.title.drawString(g, title, Config.centerX, 20, 2);
        }
        if (menu.mode == 1) {
            for (int i = 0; i < labels.length; i++) {
                Fonts.normal.drawString(g, labels[i], 5, TOP - 15 + i * Fonts.normal.lineHeight(), 0);
            }
        } else if (menu.mode == 2) {
            Fonts.normal.drawString(g, Texts.soundLabel() + ": " + Settings.soundLevel + "/" + Settings.MAX_SOUND, Config.centerX, TOP, 2);
            g.setColor(0x406080);
            g.fillRect(Config.centerX - 50, TOP + 24, 100 * Settings.soundLevel / Settings.MAX_SOUND, 10);
            g.setColor(0xffffff);
            g.drawRect(Config.centerX - 50, TOP + 24, 100, 10);
        } else if (menu.pages != null) {
            g.setColor(0x406080);
            g.fillRect(20, TOP + highlightY - 2, Config.screenWidth - 40, ROW - 2);
            for (int i = 0; i < count; i++) {
                Fonts.normal.drawString(g, ((NamedBinding) menu.pages.elementAt(i)).label, Config.centerX, TOP + i * ROW, 2);
            }
        }
        super.paint(g);
    }

    /** A shake the camera starts on its next tick (Renderer.shakeType), 0 for none. */
    static int shake;
}
