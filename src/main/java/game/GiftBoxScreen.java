/*
 * Shows a grid of twelve gift boxes in four columns, where the player moves a highlight (scroll)
 * with keys 2, 4, 6 and 8 or by touch while loaded is false. Server message 44 reports a slot's
 * prize: it is written into that slot's cell if one exists, a shared BoxFlash starts over the
 * slot, and the soft keys are rebuilt. onShow calls init, which allocates cells and slotIds, and
 * this must happen before paint or tick, which both walk cells. Each frame tick advances the
 * timer, the flash, every cell and the overlays.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GiftBoxScreen
extends BaseScreen implements EventListener {

    public GiftBox[] cells;
    public static BoxFlash flash;
    public boolean loaded;
    private int slotCount = 12;
    public int[] slotIds = new int[slotCount];
    private int columns = 4;
    private int rowGap;
    private int left;
    private int top;
    public int scroll;
    /** The box chosen with "Xong" (DoneAction). */
    public int id;
    public static GiftBoxScreen instance;
    int selected;
    int timer = 0;
    boolean ticking;
    /** The centre soft key as buildMenu chooses it. */
    NamedBinding okKey;
    /** 0 while boxes may be opened. */
    int phase;
    /** The number of boxes opened so far. */
    int handledCount;
    /** The screen the grid was opened from; close returns to it. */
    final BaseScreen back = Screens.current;

    public GiftBoxScreen() {
        // rowGap is the cell pitch in both directions: 50 px on screens at least 240 wide,
        // otherwise 40.
        this.rowGap = Device.width >= 240 ? 50 : 40;
        // left is the first column's centre, with the columns centred on screen: for width 240 and
        // gap 50 it is (240 - 200) / 2 + 25 = 45.
        this.left = (Device.width - this.rowGap * this.columns) / 2 + this.rowGap / 2;
        // The top margin is 40 px in landscape and 70 in portrait (25 below 200 px wide), plus
        // half a gap, so top is also a cell centre.
        this.top = (Device.width > Device.height ? 40 : 70) + this.rowGap / 2;
        if (Device.width < 200)
            this.top = 25 + this.rowGap / 2;
        this.buildMenu();
        Network.register(44, this);
    }

    /** The server's answer to an opened box (44): its slot, the prize's +n and the phase. */
    public final void update(PacketWriter p) {
        try {
            java.io.DataInputStream in = p.getInput();
            // Three bytes in order: slot, prize, phase. The slot indexes cells directly and also
            // places the flash.
            int slot = in.readByte();
            int prize = in.readByte();
            this.phase = in.readByte();
            if (this.cells[slot] != null) {
                this.cells[slot].id = slot;
                this.cells[slot].value = prize;
            }
            // The flash sits at column slot % columns and row slot / columns: slot 5 gives column
            // 1, row 1, so it is drawn at left + gap, top + gap.
            flash = new BoxFlash(this.left + slot % this.columns * this.rowGap, this.top + slot / this.columns * this.rowGap, this.rowGap);
            // The next box may be chosen.
            this.loaded = false;
            this.buildMenu();
        } catch (java.io.IOException e) {
        }
    }

    /**
     * The left key offers OpenBoxAction only while loaded is true, and the "Xong" key only while
     * it is false. centerKey mirrors okKey, and close is always present.
     */
    public final void buildMenu() {
        if (this.loaded) {
            this.leftKey = new NamedBinding(Texts.selectLabel(), new OpenBoxAction(this));
        } else {
            this.leftKey = null;
        }
        this.rightKey = new NamedBinding(Texts.closeLabel(), new CloseAction(this));
        if (!this.loaded) {
            this.okKey = new NamedBinding("Xong", new DoneAction(this));
        } else {
            this.okKey = null;
        }
        this.centerKey = this.okKey;
    }

    public static String[] titles;

    @Override
    public final void paint(Graphics g) {
        // titles is static and must be set before the first paint, since its length is read here.
        Backdrop.paint(g);
        for (int i = 0; i < titles.length; i++)
            Fonts.normal.drawString(g, titles[i], Config.screenWidth / 2, 5 + i * 20, 2);

        int col = 0;
        int row = 0;

        if (flash != null) {
            flash.paint(g);
        }

        for (int i = 0; i < this.slotCount; ++i) {
            int xPos = this.left + col * this.rowGap;
            int yPos = this.top + row * this.rowGap;

            // The highlight is a square 4 px wider than the box image, drawn only while boxes can
            // be chosen.
            if (i == this.scroll && !this.loaded) {
                g.setColor(0x337dff);
                g.fillRect(xPos - 2 - Images.giftBox.getWidth() / 2, yPos - 2 - Images.giftBox.getWidth() / 2, Images.giftBox.getWidth() + 4, Images.giftBox.getWidth() + 4);
            }

            if (this.cells[i] != null) {
                this.cells[i].paint(g, xPos, yPos);
            } else {
                g.drawImage(Images.giftBox, xPos, yPos, 3);
            }

            // col and row walk the slots row by row: slot 4 wraps to column 0 of row 1.
            col += 1;
            if (col == this.columns) {
                row += 1;
                col = 0;
            }
        }

        GameState state = TerrainMidlet.gameState;
        // The level line sits 20 px above the soft-key bar.
        Fonts.small.drawString(g, state.label + " " + Texts.levelLabel() + " - " + state.level + " " + Texts.suffix(), 5, Config.screenHeight - BaseScreen.barHeight - 20, 0);

        for (int i = 0; i < Screens.overlays.size(); i++) {
            Drawable s = (Drawable) Screens.overlays.elementAt(i);
            s.paint(g);
        }

        super.paint(g);
    }

    /** Each frame the base's update runs this, after the keys are handled. */
    @Override
    public final void updateState() {
        tick();
    }

    @Override
    public final void tick() {
        // ticking lasts 20 ticks, after which timer is reset to 0 for the next start.
        if (this.ticking) {
            ++this.timer;
            if (this.timer == 20) {
                this.timer = 0;
                this.ticking = false;
            }
        }

        if (flash != null) {
            flash.update();
            // A negative value ends the shared flash, so it is no longer painted.
            if (flash.value < 0) {
                flash = null;
            }
        }

        for (int i = 0; i < this.slotCount; ++i) {
            if (this.cells[i] != null) {
                this.cells[i].update();
            }
        }

        for (int i = 0; i < Screens.overlays.size(); i++) {
            Drawable s = (Drawable) Screens.overlays.elementAt(i);
            s.update();
        }
    }

    @Override
    public final void onShow() {
        init();
    }

    public final void init() {
        Screens.overlays.removeAllElements();
        this.slotIds = new int[this.slotCount];
        // The paint and tick loops dereference cells, so init must run before either of them.
        this.cells = new GiftBox[this.slotCount];
        this.loaded = false;
        this.selected = 0;
        this.buildMenu();
        super.onShow();
    }

    @Override
    public final void update() {
        super.update();
        if (!this.loaded) {
            // Left and right wrap around the twelve slots, while up and down clamp to the first or
            // last slot.
            if (Input.keys[4]) {
                Input.keys[4] = false;
                --this.scroll;
                if (this.scroll < 0) {
                    this.scroll = this.slotCount - 1;
                }
            }

            if (Input.keys[6]) {
                Input.keys[6] = false;
                ++this.scroll;
                if (this.scroll > this.slotCount - 1) {
                    this.scroll = 0;
                }
            }

            if (Input.keys[8]) {
                Input.keys[8] = false;
                // Down moves one row, clamped rather than wrapped: scroll 9 + 4 = 13 becomes 11.
                this.scroll += this.columns;
                if (this.scroll > this.slotCount - 1) {
                    this.scroll = this.slotCount - 1;
                }
            }

            if (Input.keys[2]) {
                Input.keys[2] = false;
                this.scroll -= this.columns;
                if (this.scroll < 0) {
                    this.scroll = 0;
                }
            }

            if (Device.ready) {
                // map the touch point to a slot index in the grid
                int rowStart = ((Device.pointerY - this.top + this.rowGap / 2) / this.rowGap);
                rowStart *= this.columns;
                int column = ((Device.pointerX - this.left + this.rowGap / 2) / this.rowGap);
                int slot = rowStart + column;

                // Only a result of exactly -1 returns early; other values outside the grid are
                // clamped to 0..11 below.
                if (slot == -1) {
                    return;
                }

                // touching the already selected slot triggers the centre key's action
                if (slot == this.scroll && this.centerKey != null) {
                    this.centerKey.action.run();
                }

                this.scroll = slot;
                if (this.scroll < 0) {
                    this.scroll = 0;
                }

                if (this.scroll > this.slotCount - 1) {
                    this.scroll = this.slotCount - 1;
                }
            }
        }
    }

    /**
     * A linear search over cells, skipping empty ones, that returns null when no cell has this id.
     * Within this screen only update assigns cell ids.
     */
    public final GiftBox findCell(int id) {
        for (int i = 0; i < this.cells.length; ++i) {
            if (this.cells[i] != null && this.cells[i].id == id) {
                return this.cells[i];
            }
        }

        return null;
    }
}
