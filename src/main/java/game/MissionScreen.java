package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Scrollable menu screen listing entries and showing the details of the selected one.
public final class MissionScreen extends BaseScreen implements Action, EventListener {
    /**
     * Command byte of the missions message; register() routes it to the single instance.
     */
    static final byte MISSIONS = 111;

    public static MissionScreen instance;
    public Vector items = new Vector();
    public BaseScreen currentScreen;
    public int selectedIndex = 0;
    private int scrollGoal; // scroll offset the animation moves towards
    private int smoothScrollPos; // smooth-scroll animation position
    private int smoothScrollVel;
    private int scrollVelocity;
    private int scrollLimit; // largest allowed scroll offset
    private int dragStart = 0; // scroll position when a pointer drag began
    private boolean dragging = false;

    /** Add an item to the menu. */
    public final void addItem(Mission item) {
        items.addElement(item);
    }

    /** Called when the menu screen becomes visible. */
    public final void onShow(BaseScreen screen) {
        currentScreen = screen;
        // The back key returns to the screen the page opens over; Left/Right leave it as it is.
        leftKey = new NamedBinding(Texts.backLabel(), new BackAction());
        initMenu();
        Screens.show(this);
    }

    /** Smooth-scroll animation step. */
    public final void updateScroll() {
        // Eases toward scrollGoal in 1/16-pixel fixed point. The velocity gains four times the
        // remaining distance, the position moves by whole pixels, and only the sub-pixel remainder
        // is carried. With a distance of 40, the velocity gains 160, the position moves 10 and the
        // remainder is 0, so each step covers about a quarter of the gap.
        if (smoothScrollPos != scrollGoal) {
            scrollVelocity = (scrollGoal - smoothScrollPos) << 2;
            smoothScrollVel += scrollVelocity;
            smoothScrollPos += smoothScrollVel >> 4;
            // Keeps only the fraction below one pixel. For negative values the mask still gives
            // 0..15, which pairs with the flooring >> 4.
            smoothScrollVel &= 0xf;
        }
    }

    /** Per-tick logic. */
    @Override
    public final void update() {
        super.update();
        // Runs first on every tick, so the scroll step and scrollLimit are current before the keys
        // move scrollGoal.
        onEnter();
        // Keys 4 and 6 are cleared on use, so a held key moves the selection only once.
        if (Input.keys[4]) {
            Input.keys[4] = false;
            selectedIndex--;
            // Moving up from the first entry wraps to the last one.
            if (selectedIndex < 0) selectedIndex = items.size() - 1;
            // Rebuilds the reward key for the newly selected mission.
            initMenu();
        }
        if (Input.keys[6]) {
            Input.keys[6] = false;
            selectedIndex++;
            // Moving down from the last entry wraps to the first one.
            if (selectedIndex > items.size() - 1) selectedIndex = 0;
            initMenu();
        }
        // Keys 8 and 2 act while held: 20 pixels of target per tick, clamped to 0..scrollLimit.
        if (Input.held[8]) {
            scrollGoal += 20;
                new StringBuffer("[ej] cmyLim= ").append(scrollLimit);
            if (scrollGoal > scrollLimit) scrollGoal = scrollLimit;
        }
        if (Input.held[2]) {
            scrollGoal -= 20;
            if (scrollGoal < 0) scrollGoal = 0;
        }
        if (Settings.pointerDown) {
            if (!dragging) {
                // The drag offset is measured from where the animation stood on the first held
                // tick, not from the target.
                dragStart = smoothScrollPos;
                dragging = true;
            }
            // Follows the pointer relative to that start, clamped to 0..scrollLimit like the key
            // scrolling.
            scrollGoal = dragStart + (Settings.pressY - Settings.pointerY);
            if (scrollGoal < 0) scrollGoal = 0;
            if (scrollGoal > scrollLimit) scrollGoal = scrollLimit;
        } else {
            dragging = false;
        }
    }

    /** Rebuilds the soft-key commands for the selected item. */
    public final void initMenu() {
        // The centre key is rebuilt on every call with a new lobby menu action.
        centerKey = new NamedBinding("Menu", GameList.lobbyMenu());

        // items must be non-empty and selectedIndex in range, or elementAt throws.
        if (((Mission) items.elementAt(selectedIndex)).rewardShown) {
            // The reward key exists only while the mission marks it shown; otherwise the right
            // soft key is cleared.
            rightKey = new NamedBinding(Texts.rewardLabel(), new ClaimRewardTask(this));
        } else {
            rightKey = null;
        }
    }

    /** Paint the menu. */
    public final void paint(Graphics g) {
        // The backdrop is painted before the translate, so it does not scroll.
        Backdrop.paint(g);

        // Scroll animation offset
        g.translate(0, -smoothScrollPos);

        // Selected entry
        Mission item = (Mission) items.elementAt(selectedIndex);
        // Drawn after the translate, so the title scrolls with the content.
        Fonts.title.drawString(g, Texts.missionsLabel(), Settings.screenWidth / 2, 5, 3);

        // Entry icon and name
        if (item.icon != null) {
            Fonts.normal.drawString(g, item.icon.name, Settings.screenWidth / 2, 30, 3);
            item.icon.draw(g, Settings.screenWidth / 2 + Fonts.normal.stringWidth(item.icon.name) / 2 + 10, 30,
                item.icon.frame);
        }

        // Description lines
        for (int i = 0; i < item.lines.length; i++) {
            // Lines start at y 50, 18 pixels apart; descriptionHeight is lines * 18, so the text
            // below starts after the last line.
            Fonts.small.drawString(g, item.lines[i], Settings.screenWidth / 2, 50 + i * 18, 3);
        }
        Fonts.small.drawString(g, Texts.progressLabel() + ": " + item.collected + "/"
            + item.required, Settings.screenWidth / 2, item.descriptionHeight + 53, 3);

        // Reward icon
        item.reward.draw(g, Settings.screenWidth / 2 - 70 - 8, item.descriptionHeight + 78 - 8, item.reward.frame);
        // reward is read without a null check; update always sets it.
        Fonts.normal.drawString(g, "1x " + item.reward.name, Settings.screenWidth / 2 - 55, item.descriptionHeight + 71, 0);

        // Status
        Fonts.normal.drawString(g, item.rewardTaken ? "1/1" : "0/1", Settings.screenWidth / 2 + 70, item.descriptionHeight + 71, 3);

        // Detail rows
        for (int i = 0; i < item.images.length; i++) {
            if (item.images[i] != null) {
                // A null image skips only the picture; the label and value are still drawn.
                g.drawImage(item.images[i], Settings.screenWidth / 2 - 70, item.descriptionHeight + 97 + i * 18, 3);
            }
            // labels and values must be at least as long as images, or these reads throw.
            Fonts.normal.drawString(g, item.labels[i], Settings.screenWidth / 2 - 55, item.descriptionHeight + 89 + i * 18, 0);
            Fonts.normal.drawString(g, item.values[i], Settings.screenWidth / 2 + 70, item.descriptionHeight + 89 + i * 18, 3);
        }

        // Undoes the translate before super.paint, so the soft keys stay in place.
        g.translate(0, smoothScrollPos);
        super.paint(g);
    }

    /** Advances the scroll animation and updates the scroll limit. */
    @Override
    public final void onEnter() {
        updateScroll();
        items.elementAt(selectedIndex);
        // Content is taken as 105 px plus 30 px per item, less the visible area. With 3 items,
        // HEIGHT 320 and barHeight 40, the result is 195 - 255 = -60, which is clamped to 0, so no
        // scrolling.
        scrollLimit = 105 + items.size() * 30 - (Settings.screenHeight - BaseScreen.barHeight - 25);
        if (scrollLimit < 0) scrollLimit = 0;
    }

    public final Mission getItem(int i) {
        return (Mission) items.elementAt(i);
    }

    static void register() {
        instance = new MissionScreen();
        // Missions messages go to this instance from now on; a second call replaces both the
        // instance and the handler.
        Network.register(MISSIONS, instance);
    }

    /** The lobby menu's missions entry: asks the server for the missions and shows the page once they came. */
    public final void run() {
        // Only sends the request; the page opens from update() when message 111 arrives.
        GameController.getInstance().requestMissions();
    }

    /**
     * Message 111: byte n, then n missions (byte kind, UTF name, UTF description, int collected,
     * int required, UTF reward, boolean done, byte rows with UTF label and UTF value each,
     * boolean rewardShown).
     */
    public final void update(PacketWriter p) {
        try {
            DataInputStream in = p.getInput();
            Vector missions = new Vector();
            // readByte is signed, so a count above 127 reads as negative and no mission is read.
            int n = in.readByte();
            for (int i = 0; i < n; i++) {
                Mission item = new Mission();
                item.kind = in.readByte();
                item.icon = new Item();
                item.icon.name = in.readUTF();
                // Wrapped to the screen width less 20 pixels of margin.
                item.lines = Fonts.small.wrap(in.readUTF(), Config.screenWidth - 20);
                item.descriptionHeight = item.lines.length * 18;
                item.collected = in.readInt();
                item.required = in.readInt();
                item.reward = new Item();
                item.reward.name = in.readUTF();
                item.rewardTaken = in.readBoolean();
                // Rows carry only text; images stay null, so paint draws no picture for them.
                int rows = in.readByte();
                item.images = new javax.microedition.lcdui.Image[rows];
                item.labels = new String[rows];
                item.values = new String[rows];
                for (int r = 0; r < rows; r++) {
                    item.labels[r] = in.readUTF();
                    item.values[r] = in.readUTF();
                }
                item.rewardShown = in.readBoolean();
                missions.addElement(item);
            }
            // The list is replaced in one step, and the selection goes back to the first mission.
            items = missions;
            selectedIndex = 0;
            // With no missions nothing is shown or rebuilt, since initMenu needs an entry at
            // selectedIndex.
            if (items.size() > 0) {
                // A page that is already open keeps the screen it was opened over.
                if (Screens.current == this) {
                    initMenu();
                } else {
                    onShow(Screens.current);
                }
            }
        } catch (IOException e) {
            // A short message leaves items as they were, because the new list is assigned only
            // after every mission has been read.
            e.printStackTrace();
        }
    }
}
