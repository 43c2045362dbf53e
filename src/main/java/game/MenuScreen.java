package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Scrollable menu screen listing entries and showing the details of the selected one.
public final class MenuScreen extends BaseScreen implements Action, EventListener {
    static final byte MISSIONS = 111;

    public static MenuScreen instance;
    public Vector items = new Vector();
    public BaseScreen currentScreen;
    public int selectedIndex = 0;
    private int scrollState; // scroll offset the animation moves towards
    private int smoothScrollPos; // smooth-scroll animation position
    private int smoothScrollVel;
    private int scrollVelocity;
    private int scrollTarget; // largest allowed scroll offset
    private int currentItemHeight = 0; // scroll position when a pointer drag began
    private boolean commandPressed = false;

    /** Add an item to the menu. */
    public final void addItem(MenuItemData item) {
        items.addElement(item);
    }

    /** Called when the menu screen becomes visible. */
    public final void onShow(BaseScreen screen) {
        PrintStream out = System.out;
        currentScreen = screen;
        // The back key returns to the screen the page opens over; Left/Right leave it as it is.
        leftKey = new NamedBinding(Texts.backLabel(), new BackAction());
        initMenu();
        Screens.show(this);
    }

    /** Smooth-scroll animation step. */
    public final void updateScroll() {
        // Eases toward scrollState in 1/16-pixel fixed point. The velocity gains four times the
        // remaining distance, the position moves by whole pixels, and only the sub-pixel remainder
        // is carried. With a distance of 40, the velocity gains 160, the position moves 10 and the
        // remainder is 0, so each step covers about a quarter of the gap.
        if (smoothScrollPos != scrollState) {
            scrollVelocity = (scrollState - smoothScrollPos) << 2;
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
        onEnter();
        if (Settings.flags[4]) {
            Settings.flags[4] = false;
            selectedIndex--;
            // Moving up from the first entry wraps to the last one.
            if (selectedIndex < 0) selectedIndex = items.size() - 1;
            initMenu();
        }
        if (Settings.flags[6]) {
            Settings.flags[6] = false;
            selectedIndex++;
            // Moving down from the last entry wraps to the first one.
            if (selectedIndex > items.size() - 1) selectedIndex = 0;
            initMenu();
        }
        if (Settings.keysHeld[8]) {
            scrollState += 20;
            PrintStream out = System.out;
            new StringBuffer("[ej] cmyLim= ").append(scrollTarget);
            if (scrollState > scrollTarget) scrollState = scrollTarget;
        }
        if (Settings.keysHeld[2]) {
            scrollState -= 20;
            if (scrollState < 0) scrollState = 0;
        }
        if (Settings.pointerDown) {
            if (!commandPressed) {
                // The drag offset is measured from where the animation stood on the first held
                // tick, not from the target.
                currentItemHeight = smoothScrollPos;
                commandPressed = true;
            }
            // Follows the pointer relative to that start, clamped to 0..scrollTarget like the key
            // scrolling.
            scrollState = currentItemHeight + (Settings.scrollX - Settings.scrollY);
            if (scrollState < 0) scrollState = 0;
            if (scrollState > scrollTarget) scrollState = scrollTarget;
        } else {
            commandPressed = false;
        }
    }

    /** Rebuilds the soft-key commands for the selected item. */
    public final void initMenu() {
        centerKey = new NamedBinding("Menu", GameList.lobbyMenu());

        // items must be non-empty and selectedIndex in range, or elementAt throws.
        if (((MenuItemData) items.elementAt(selectedIndex)).allowBack) {
            rightKey = new NamedBinding(Texts.rewardLabel(), new Renderer2(this));
        } else {
            rightKey = null;
        }
    }

    /** Paint the menu. */
    public final void paint(Graphics g) {
        Backdrop.paint(g);

        // Scroll animation offset
        g.translate(0, -smoothScrollPos);

        // Selected entry
        MenuItemData item = (MenuItemData) items.elementAt(selectedIndex);
        Renderer.titleFont.drawString(g, Resources.title(), Settings.WIDTH / 2, 5, 3);

        // Entry icon and name
        if (item.icon != null) {
            Renderer.defaultFont.drawString(g, item.icon.name, Settings.WIDTH / 2, 30, 3);
            item.icon.draw(g, Settings.WIDTH / 2 + Renderer.defaultFont.stringWidth(item.icon.name) / 2 + 10, 30,
                item.icon.frame);
        }

        // Description lines
        for (int i = 0; i < item.lines.length; i++) {
            Renderer.infoFont.drawString(g, item.lines[i], Settings.WIDTH / 2, 50 + i * 18, 3);
        }
        Fonts.small.drawString(g, Texts.progressLabel() + ": " + item.collected + "/"
            + item.required, Settings.WIDTH / 2, item.height + 53, 3);

        // Reward icon
        item.reward.draw(g, Settings.WIDTH / 2 - 70 - 8, item.height + 78 - 8, item.reward.frame);
        Renderer.defaultFont.drawString(g, "1x " + item.reward.name, Settings.WIDTH / 2 - 55, item.height + 71, 0);

        // Status
        Renderer.defaultFont.drawString(g, item.enabled ? "1/1" : "0/1", Settings.WIDTH / 2 + 70, item.height + 71, 3);

        // Detail rows
        for (int i = 0; i < item.images.length; i++) {
            if (item.images[i] != null) {
                g.drawImage(item.images[i], Settings.WIDTH / 2 - 70, item.height + 97 + i * 18, 3);
            }
            Renderer.defaultFont.drawString(g, item.labels[i], Settings.WIDTH / 2 - 55, item.height + 89 + i * 18, 0);
            Renderer.defaultFont.drawString(g, item.values[i], Settings.WIDTH / 2 + 70, item.height + 89 + i * 18, 3);
        }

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
        scrollTarget = 105 + items.size() * 30 - (Settings.HEIGHT - BaseScreen.barHeight - 25);
        if (scrollTarget < 0) scrollTarget = 0;
    }

    public final MenuItemData getItem(int i) {
        return (MenuItemData) items.elementAt(i);
    }

    static void register() {
        instance = new MenuScreen();
        Network.register(MISSIONS, instance);
    }

    /** The lobby menu's missions entry: asks the server for the missions and shows the page once they came. */
    public final void run() {
        GameController.getInstance().requestMissions();
    }

    /**
     * Message 111: byte n, then n missions (byte kind, UTF name, UTF description, int collected,
     * int required, UTF reward, boolean done, byte rows with UTF label and UTF value each,
     * boolean allowBack).
     */
    public final void update(PacketWriter p) {
        try {
            DataInputStream in = p.getInput();
            Vector missions = new Vector();
            int n = in.readByte();
            for (int i = 0; i < n; i++) {
                MenuItemData item = new MenuItemData();
                item.kind = in.readByte();
                item.icon = new Item();
                item.icon.name = in.readUTF();
                item.lines = Fonts.small.wrap(in.readUTF(), Config.screenWidth - 20);
                item.height = item.lines.length * 18;
                item.collected = in.readInt();
                item.required = in.readInt();
                item.reward = new Item();
                item.reward.name = in.readUTF();
                item.enabled = in.readBoolean();
                int rows = in.readByte();
                item.images = new javax.microedition.lcdui.Image[rows];
                item.labels = new String[rows];
                item.values = new String[rows];
                for (int r = 0; r < rows; r++) {
                    item.labels[r] = in.readUTF();
                    item.values[r] = in.readUTF();
                }
                item.allowBack = in.readBoolean();
                missions.addElement(item);
            }
            items = missions;
            selectedIndex = 0;
            if (items.size() > 0) {
                // A page that is already open keeps the screen it was opened over.
                if (Screens.current == this) {
                    initMenu();
                } else {
                    onShow(Screens.current);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
