/*
 * Runs the equipment screen: the player's bag of equipment shown as a three-column scrolling grid,
 * five boxes for worn parts, a preview board and a five-row stat table. open() builds the single
 * instance and records the worn item ids. refreshInventory() then filters the shared static
 * inventory down to items whose slot is 0 to 4 and fills the boxes. refreshLayout() assigns grid
 * rows, queues the selected item, compares it with what is worn (updateCells) and recomputes the
 * stats that paint() and drawLevelPanel() later read. Key presses move selectedTile and rerun
 * refreshLayout(); tick() eases a scroll index toward the selected row.
 */
package game;
import javax.microedition.lcdui.Graphics;

import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class EquipmentScreen extends ScreenView {
    /**
     * Set by open() and cleared by finish(), so it is non-null only while the screen is up.
     */
    public static EquipmentScreen instance;
    private int state;
    private int count;
    private int[] buffer;
    private int[] indices;
    /**
     * Maps a position in selected to a slot value; updateEquipment() writes selected[i] wherever
     * slotTypes[i] equals the item's slot, which with 0 to 4 in order is selected[item.slot].
     */
    private byte[] slotTypes = {0, 1, 2, 3, 4};
    int[] values = new int[5];
    /**
     * Static, so one list is shared by every EquipmentScreen and outlives any single instance.
     */
    public static Vector entities = new Vector();


    public Vector items = new Vector();
    public static Image image;

    private int x;
    private int y;
    private int speed;
    private NamedBinding binding;
    private NamedBinding extraBinding;
    public short[] offsets = new short[5];

    private Vector pending = new Vector();


    /**
     * The worn part drawn in each of the five boxes, refilled by loadSlots(); null draws the empty
     * tile.
     */
    private Item[] slots = new Item[5];


    private int seed = 0;

    private static int flagsA;
    private static int flagsB;
    private static int flagsC;
    private static int flagsD;

    private int mode;
    private int timer;
    private long[] times = new long[5];
    /**
     * Scroll position eased toward slotCount by tick(), starting at -1 so the first tick always
     * moves it.
     */
    private int index = -1;

    private String nameA = "";
    private String nameB = "";
    private int level;
    private Range range = new Range(0, 1);
    private Range bounds = new Range(0, 1);
    private Item[] cells = new Item[5];
    /** The screen's data: the worn parts set aside on opening, rebuilt as the bag arrives. */
    EquipmentData data = new EquipmentData();
    private GlassGrid grid = null;
    private int counter = 0;
    private boolean ready = false;
    int[] cellX;
    int[] cellY;
    int menuX;
    int menuY;
    int buttonWidth;
    int buttonHeight;
    /**
     * Field initialisers run before the constructor body, so both widths already hold the screen
     * width when cellX is built.
     */
    int contentWidth = Config.screenWidth;
    int areaWidth = Config.screenWidth;
    NamedBinding menuBinding;
    NamedBinding resumeButton;
    NamedBinding optionsButton;
    String exitLabel;
    int itemCount;
    int rowSpacing;
    int spacing;
    int margin;
    /** The bag: every item the player owns. */
    public static Vector inventory = new Vector();
    /** Item ids worn per slot now, and when the screen opened. */
    int[] selected = new int[5];
    /**
     * A copy of selected taken at open(), so it keeps the ids that were worn when the screen
     * opened while selected changes.
     */
    int[] defaults = new int[5];
    /**
     * The five final stats from computeStats(); drawLevelPanel() draws them and refreshLayout()
     * joins them into valueText.
     */
    long[] results = new long[5];
    int lastIndex = -1;
    String label = "";
    int itemX;
    int itemY;
    /**
     * Slot of the selected bag item; paint() indexes cellX and cellY with it, so it must stay
     * within 0 to 4.
     */
    int selectedSlot;
    /**
     * Index into items of the highlighted grid cell, clamped by refreshInventory() and
     * keyPressed().
     */
    int selectedTile;
    int panelTop;
    int scrollOffset;
    /**
     * Columns per grid row; row, page and key-step arithmetic all divide or step by it.
     */
    static final int GRID_SIZE = 3;
    /**
     * Pixel pitch of the grid: both the distance between cells and the height of a row stored in
     * posY.
     */
    int cellSpacing = 20;
    int cellMargin = 2;
    GlassGrid previewBoard;
    Oscillator titleScroller = new Oscillator();
    Oscillator valueScroller = new Oscillator();
    int textLeft;
    int valueOffset;
    String valueText = "";
    int cursor;
    int total;
    int totalSize;
    int offset;
    /**
     * The low 4 bits of tick()'s easing sum, a fraction of a pixel kept between ticks.
     */
    int bits;
    int slotCount;
    int pages;
    /**
     * Items per scroll page (one grid row) and the 20-pixel height of a page, used for tick()'s
     * scroll limit.
     */
    int pageSize = GRID_SIZE;
    int pageStride = 20;
    int rowCount;
    int selectedRow;
    int rowIndex;


    public EquipmentScreen() {
        // Centres the 150-wide panel horizontally and the 170-high panel in the height above the
        // bar; on a 240-wide screen menuX is 120 - 75 = 45.
        this.menuX = Config.screenWidth / 2 - 75;
        this.menuY = (Config.screenHeight - barHeight) / 2 - 85;
        this.buttonWidth = 150;
        this.buttonHeight = 170;
        // Box centres by slot, offset from the middle of the content width; with width 240 they
        // are x 68, 43, 93, 83, 53 on rows menuY+33, +55, +55, +83, +83.
        this.cellX = new int[] {contentWidth / 2 - 52,
            contentWidth / 2 - 77, 
            contentWidth / 2 - 27, 
            contentWidth / 2 - 37, 
            contentWidth / 2 - 67};
        this.cellY = new int[] {menuY + 33,
            menuY + 55, 
            menuY + 55,
            menuY + 83,
            menuY + 83};
        // The panel's frame (ScreenView: offsetY, 170 high) and the drawing below read its top as
        // panelTop.
        this.offsetY = this.panelTop = menuY;
        this.screenHeight = buttonHeight;
        this.title = Texts.equipmentLabel();
        // The item's name starts where the value text below it does.
        this.textLeft = areaWidth / 2 - 4;
        this.menuBinding = new NamedBinding("Menu", new MenuCommand(this));
        this.resumeButton = new NamedBinding(Texts.equipLabel(), new WearItemTask(this));
        this.optionsButton = new NamedBinding(Texts.optionsLabel(), new ItemScanTask(this));
        this.exitLabel = Texts.backLabel();
        this.itemCount = 4;
        this.buildMenu();
        // Screens under 240 pixels high get the wider row spacing and a margin of 5; taller
        // screens use 20, 3 and 0.
        if (Config.screenHeight < 240) {
            rowSpacing = 30;
            spacing = 2;
            margin = 5;
        }
        else {
            rowSpacing = 20;
            spacing = 3;
            margin = 0;
        }
    }


    /**
     * Linear scan of the bag that returns the first item with this id, or null when none matches
     * or the bag is empty.
     */
    public final Item findById(int id) {
        Item item = null;
        for (int i = 0; i < inventory.size(); ++i) {
            item = (Item) inventory.elementAt(i);
            if ( item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reduces the first bag item the key matches: a unique item by its id, a stack by its materialId.
     */
    public final void reduceCount(int itemKey, long reduceCount) {
        // Find the matching item and reduce its count
        Item item = null;
        // Only the first match is changed and the method returns at once, so removing it mid-loop
        // cannot skip elements; with count 5, reducing by 2 leaves 3, reducing by 7 gives -2,
        // which is clamped to 0 and the item leaves the bag. A key with no match changes nothing.
        for (int i = 0; i < inventory.size(); ++i) {
            item = (Item) inventory.elementAt(i);
            if (!item.stackable) { // a unique item
                if (item.id == itemKey) {
                    item.count -= reduceCount;

                    if (item.count <= 0) {
                        item.count = 0;
                        inventory.removeElement(item);
                        return;
                    }
                    return;

                }
            } else {
                if (item.materialId == itemKey) {
                    item.count -= reduceCount;

                    if (item.count <= 0) {
                        item.count = 0;
                        inventory.removeElement(item);
                        return;
                    }
                    return;
                }
            }

        }
    }

    /**
     * Merges the added item into the first stackable bag item of the same material, or else
     * inserts it as a new entry.
     */
    public static void addToInventory(Item added,
                                      boolean addWholeCount) {
        boolean isNew = true; // no stack of the same material found yet

        // An unstackable match never merges, so a duplicate unique item gets its own entry.
        for (int i = 0; i < inventory.size(); ++i) {
            Item owned = (Item) inventory.elementAt(i);
            // the message is built but never printed
            new StringBuffer("[dz] all equipID = ").append(owned.materialId)
                    .append(" material id= ").append(added.materialId);
            // Unique owned items are skipped, so only stacks can absorb the added item.
            if (!owned.stackable)
                continue;
            // With an owned count of 4 and added.count 3, a merge leaves 5 when addWholeCount is
            // false and 7 when it is true.
            if (owned.materialId == added.materialId) {
                // Without addWholeCount a merge adds exactly one, whatever added.count holds; with
                // it the whole added.count is added.
                if (!addWholeCount) {
                    owned.count += 1;
                } else {
                    owned.count = owned.count + added.count;
                }
                isNew = false;

                break;
            }

        }
        // New entries go to index 0, so the bag lists the newest first.
        if (isNew) { // a new entry joins the bag
            // needsSlot() matches added.itemKey against each worn part's itemKey or materialId,
            // while createSlot() looks up by materialId; a materialId matching no worn part gives
            // slot -1, which refreshInventory() leaves out of the grid. Without a match a resource
            // request goes to the controller instead.
            if (EquipmentScreen.needsSlot(added.itemKey)) {
                added.slot = EquipmentScreen.createSlot(added.materialId);
            } else {
                GameController.getInstance().requestResource((byte) 0,
                        added.materialId,
                        (byte) -1);
            }
            inventory.insertElementAt(added, 0);
        }
    }


    /**
     * Wears or toggles the selected bag item; it does nothing unless the list is non-empty, a
     * valid item is selected and that item is not locked.
     */
    public final void updateEquipment()
    {
        if(items.size() != 0 && getSelectedItem() != null && !getSelectedItem().locked)
        {
            // the selected equipment has run out of time
            if(getSelectedItem().remainingTime == 0)
            {
                // An item with zero remaining time only shows this message; nothing is sent or
                // worn.
                Dialogs.showMessage("Trang b\u1ecb \u0111\u00e3 h\u1ebft h\u1ea1n s\u1eed d\u1ee5ng, vui l\u00f2ng gia h\u1ea1n th\u00eam.");
                return;
            }
            GameState hero = TerrainMidlet.gameState;
            Item item;
            // Category 1 items never enter a slot: a foreign item sends action 1; the hero's own
            // sends action 0 or 1 by the stage flag and then flips active.
            if((item = getSelectedItem()).category == 1)
            {
                if(item.ownerId != hero.id)
                {
                    GameController.getInstance().sendItemAction((byte)1, item.itemId);
                    return;
                }
                if(TerrainMidlet.flags[hero.stage])
                {
                    GameController.getInstance().sendItemAction((byte)0, item.itemId);
                } else
                {
                    GameController.getInstance().sendItemAction((byte)1, item.itemId);
                }
                item.active = !item.active;
                return;
            }
            new StringBuffer("[dz] Equip level= ").append(item.level);
            // An item above the hero's level is refused with a message naming the required level.
            if(item.level > hero.level)
            {
                Dialogs.showMessage(Texts.levelRequiredPrefix() + item.level + Texts.levelRequiredSuffix());
                return;
            }
            // already worn in one of the hero's slots
            for(int i = 0; i < 5; i++)
            {
                // If the item's itemId is already in any of the hero's five worn tiles, nothing
                // changes.
                if(hero.primaryGrid.tiles[i] != null && item.itemId == hero.primaryGrid.tiles[i].itemId)
                {
                    return;
                }
            }

            for(int i = 0; i < slotTypes.length; i++)
            {
                if(item.slot == slotTypes[i])
                {
                    selected[i] = item.itemId;
                }
            }

            // The hero's timer for this stage and slot is handed to ItemSlots.apply before the
            // stats are refreshed.
            long timer = hero.primaryTable[hero.stage][item.slot];
            ItemSlots.apply(hero.stage, item.slot, timer);
            hero.refreshStats();
            Item current;
            // The worn tile receives a copy of the selected item, created first when the slot was
            // empty, so the bag entry and the worn tile stay separate objects.
            if((current = getSelectedItem()) != null)
            {
                if(hero.primaryGrid.tiles[current.slot] == null)
                {
                    hero.primaryGrid.tiles[current.slot] = new Item();
                }
                hero.primaryGrid.tiles[current.slot].copyFrom(current);
            }
            // Refiltering and relaying out afterwards makes the boxes, comparison and stat table
            // show the new worn part.
            refreshInventory();
            refreshLayout();
        }
    }


    /**
     * Sums each stat's base and percentage bonus over the worn parts, plus one extra item when the
     * stage flag is set, and turns them into the five values in results.
     */
    public void computeStats() {
        GameState s = TerrainMidlet.gameState;

        long[] allBase = new long[5];
        long[] allMod = new long[5];

        // An extra item of the target kind counts too when the current slot allows it
        Item extra = null;
        // Only the first item of TARGET_KIND in the list is taken, and only when the current
        // stage's flag is set.
        if (TerrainMidlet.flags[TerrainMidlet.gameState.stage]) {
            for (int i = 0; i < items.size(); i++) {
                Item it = (Item) items.elementAt(i);
                if (it.kind == GameState.TARGET_KIND) { extra = it; break; }
            }
        }

        // Collect base + mod from all equipped slots
        for (int i = 0; i < 5; i++) {
            Item eq = s.primaryGrid.tiles[i];
            if (eq == null) continue;
            for (int m = 0; m < 5; m++) {
                allBase[m] += eq.baseStats[m];
                allMod[m]  += eq.bonusStats[m];
            }
        }
        if (extra != null) {
            for (int m = 0; m < 5; m++) {
                allBase[m] += extra.baseStats[m];
                allMod[m]  += extra.bonusStats[m];
            }
        }

        // Final stats from the state's own values plus the summed item base and percentage bonuses
        results[0] = 1000L + s.initialValues[0] * 10L
                          + allBase[0] * 10L;
        // The percentage applies to 1000 plus the raw initial value; with initialValues[0] 50,
        // allBase[0] 20 and allMod[0] 10 the first part is 1000 + 500 + 200 = 1700 and this adds
        // 1050 * 10 / 100 = 105, giving 1805.
        results[0] += (1000L + s.initialValues[0])
                             * allMod[0] / 100L;

        long weight = GameState.baseValue;
        long spdBase = allBase[1]
                     + s.initialValues[1];
        long defBase = allBase[2]
                     + s.initialValues[2];
        long atkBase = allBase[3]
                     + s.initialValues[3];
        long eleBase = allBase[4]
                     + s.initialValues[4];

        // Multiplying before dividing keeps precision; with weight 200, spdBase 30 and allMod[1] 5
        // the result is 200 * (10 + 100 + 5) / 100 = 230.
        results[1] = weight * (spdBase / 3L + 100L + allMod[1]) / 100L;
        results[2] = defBase * 10L;
        // The last three stats are base times 10 plus that times the percentage; defBase 12 with
        // allMod[2] 25 gives 120 + 30 = 150, and a negative bonus lowers it.
        results[2] += results[2] * allMod[2] / 100L;
        results[3] = atkBase * 10L;
        results[3] += results[3] * allMod[3] / 100L;
        results[4] = eleBase * 10L;
        results[4] += results[4] * allMod[4] / 100L;
    }


    /**
     * Draws a five-row score table beside the slots, one row per entry of results, baseDiffs,
     * bonusDiffs, baseDiffSigns and bonusDiffSigns; all five arrays must hold at least five entries.
     */
    private void drawLevelPanel(Graphics g) {
        // x from the screen's width, y from the panel's top.
        int screenWidth = Config.screenWidth;
        Fonts.normal.drawString(g, "Level: " + TerrainMidlet.gameState.level, screenWidth / 2 + 24, panelTop + 60 - 38, 3);
        Fonts.normal.drawString(g, TerrainMidlet.gameState.completion + "%", screenWidth / 2 + 75, panelTop + 60 - 38, 3);

        for (int i = 0; i < 5; i++) {
            // Row i of the icon strip starts at y i << 4, one 16x16 icon per stat, drawn centred
            // at anchor 3.
            g.drawRegion(Assets.statIcons, 0, i << 4, 16, 16, 0, screenWidth / 2 - 1, panelTop + 46 + i * 18, 3);

            g.setColor(2378093);

            // Three dark boxes per row, 18 pixels apart: the stat value, the base difference and
            // the bonus difference.
            g.fillRect(Config.screenWidth / 2 + 9, panelTop + 38 + i * 18, 35, 16);

            g.fillRect(Config.screenWidth / 2 + 46, panelTop + 38 + i * 18, 18, 16);

            g.fillRect(Config.screenWidth / 2 + 66, panelTop + 38 + i * 18, 19, 16);

            GameState gameState = TerrainMidlet.gameState;

            // The differences are drawn without sign; the sign shows only through the font, normal
            // for 0, bold for 1 and small for 2, and any other sign value draws nothing.
            String scoreText = String.valueOf(Math.abs(gameState.baseDiffs[i]));
            String bestScoreText = String.valueOf(Math.abs(gameState.bonusDiffs[i]));

            Fonts.normal.drawString(g, String.valueOf(results[i]), screenWidth / 2 + 26,
                    panelTop + 39 + i * 18, 3);

            // The font used for each value depends on its status (0, 1 or 2)
            if (gameState.baseDiffSigns[i] == 0L) {
                Fonts.normal.drawString(g, scoreText, screenWidth / 2 + 56, panelTop + 39 + i * 18, 3);
            }

            if (gameState.baseDiffSigns[i] == 2L) {
                Fonts.small.drawString(g, scoreText, screenWidth / 2 + 56, panelTop + 39 + i * 18, 3);
            }

            if (gameState.baseDiffSigns[i] == 1L) {
                Fonts.bold.drawString(g, scoreText, screenWidth / 2 + 56, panelTop + 39 + i * 18, 3);
            }

            if (gameState.bonusDiffSigns[i] == 0L) {
                Fonts.normal.drawString(g, bestScoreText, screenWidth / 2 + 75, panelTop + 39 + i * 18, 3);
            }

            if (gameState.bonusDiffSigns[i] == 2L) {
                Fonts.small.drawString(g, bestScoreText, screenWidth / 2 + 75, panelTop + 39 + i * 18, 3);
            }

            if (gameState.bonusDiffSigns[i] == 1L) {
                Fonts.bold.drawString(g, bestScoreText, screenWidth / 2 + 75, panelTop + 39 + i * 18, 3);
            }
        }
    }


    // Clears the label, then shows the selected item's name or description, if there is one.
    public final void update() {
        // lastIndex and label are reset every frame before being refilled from the selection.
        super.update();
        lastIndex = -1;
        label = "";

        Item item;
        if ((item = getSelectedItem()) != null) {
            itemX = screenWidth / 2 - 4;
            itemY = item.posY;

            if (item.visible) {
                label = item.name;
            } else {
                label = item.describe();
            }
            // slotCount becomes the selected item's row offset, which tick() eases index toward.
            slotCount = itemY;
        }
    }

    // Moves the body by its speed and turns it back once it passes its bounds.
    private static Body advance(Body body, int limit) {
        int nextX = body.x + body.speed;
        body.x = nextX;
        // Only speeds of exactly -1 or 1 ever turn: moving left it turns once |x| passes limit,
        // moving right once x passes 5; with limit 10 the body swings between -11 and 6.
        if (body.speed == -1 && Math.abs(nextX) > limit) {
            body.speed = -body.speed;
        }

        if (body.speed == 1 && body.x > 5) {
            body.speed = -body.speed;
        }
        return body;
    }

    // Fills the five worn boxes from the player's worn parts.
    private void loadSlots() {
        for (int slot = 0; slot < 5; slot++) {
            GameState state = TerrainMidlet.gameState;
            // Stays empty when the slot is empty or its id is -1.
            slots[slot] = null;
            // A worn tile whose id is -1 counts as empty.
            if (state.primaryGrid.tiles[slot] != null && state.primaryGrid.tiles[slot].id != -1) {
                slots[slot] = state.primaryGrid.tiles[slot];
            }
        }
    }

	
	/**
	 * Paints in a fixed order: the base view, the selection frame, the five boxes, the preview
	 * board, the clipped bag grid, the two text boxes, the stat table, the status bar and the
	 * footer.
	 */
	@Override
	public final void paint(Graphics graphics) {
		super.paint(graphics);
		
		// draw selected
		
		graphics.setColor(0xFFDB49);
		// Two yellow frames and one dark outer frame around the selected box, so selectedSlot must
		// index cellX and cellY.
		graphics.drawRect(cellX[selectedSlot] - 9, cellY[selectedSlot] - 9, 16 + 1, 16 + 1);
		
		graphics.drawRect(cellX[selectedSlot] - 10, cellY[selectedSlot] - 10, 18 + 1, 18 + 1);
		
		graphics.setColor(0x17393E);
		graphics.drawRect(cellX[selectedSlot] - 11, cellY[selectedSlot] - 11, 20 + 1, 20 + 1);
		
		for (int slot = 0; slot < 5; ++slot) {
			int slotY = this.cellY[slot];
			int slotX = this.cellX[slot];
			graphics.setColor(0x3F6C9B);
			graphics.fillRoundRect(slotX - 1 - 9, slotY - 1 - 9, 20, 20, 4, 4);
			graphics.fillRect(slotX - 1 - 8, slotY - 1 - 8, 18, 18);
			// A worn part's icon is drawn at the box centre minus 8; an empty box draws the plain
			// tile centred on the same point with anchor 3.
			if (this.slots[slot] != null) {
				this.slots[slot].drawIcon(graphics, this.cellX[slot] - 8, this.cellY[slot] - 8,
						this.slots[slot].frame);
			} else {
				graphics.drawRegion(Sprites.tileImage, 0, 0, 16, 16, 0, this.cellX[slot], this.cellY[slot], 3);
			}
		}
		
		// pick the board shown in the preview
		GameState state;
		byte level = (state = TerrainMidlet.gameState).stage;
		// The stage flag chooses the secondary grid for the preview, otherwise the worn grid.
		if (TerrainMidlet.flags[state.stage]) {
			previewBoard = state.secondaryGrid;
		} else {
			previewBoard = state.primaryGrid;
		}
		// frameCount % 5 gives 0 to 2 for frame 4 and 3 or 4 for frame 5, so the preview
		// alternates three ticks and two ticks.
		previewBoard.draw(graphics, 0, Config.frameCount % 5 <= 2 ? 4 : 5,
				Config.screenWidth / 2 - 52, panelTop + 71);

		int top = panelTop + 102;
		int left = areaWidth / 2 - 78;
		graphics.setColor(0x3F6C9B);
		graphics.fillRoundRect(areaWidth / 2 - 86, panelTop + 96, 72, 67, 6, 6);
		graphics.setColor(0x3F6C9B);
		graphics.drawRoundRect(areaWidth / 2 - 86, panelTop + 96, 72, 67, 6, 6);
		// Clipping to the 62x60 window and shifting up by scrollOffset shows three rows of 20
		// pixels at a time.
		graphics.setClip(left - 1, top - 1, 62, 60);
		graphics.translate(0, -this.scrollOffset);
		int row = 0;
		int column = 0;
		boolean highlighted = false;
		int highlightX = 0;
		int highlightY = 0;

		for (int index = 0; index < this.items.size(); ++index) {
			Item tile = (Item) this.items.elementAt(index);
			// Index 4 lands at row 1, column 1, so x is left + 22 and y is top + 22.
			int x = left + column * cellSpacing + cellMargin;
			int y = top + row * cellSpacing + cellMargin;
			if (tile != null) {
				// Fills stack in order, so later ones cover earlier: blue for the worn owner,
				// green for kind 1 (cyan when marked on a flagged stage), grey for state 0 and
				// white over all when locked.
				if (state.primaryGrid.tiles[tile.index] != null
						&& tile.owner == state.primaryGrid.tiles[tile.index].owner) {
					graphics.setColor(0x498ACC);
					graphics.fillRect(x, y, 16, 16);
				}

				if (tile.kind == 1) {
					graphics.setColor(0x51CE06);
					graphics.fillRect(x, y, 16, 16);
					if (TerrainMidlet.flags[state.stage] && tile.mark == GameState.selectedMark) {
						graphics.setColor(0x5AFDFF);
						graphics.fillRect(x, y, 16, 16);
					}
				}

				if (tile.state == 0) {
					graphics.setColor(0x898E92);
					graphics.fillRect(x, y, 16, 16);
				}

				// The highlight position is stored and its frame drawn after the loop, so no later
				// cell covers it.
				if (selectedTile == index) {
					highlighted = true;
					highlightX = x - 1;
					highlightY = y - 1;
				}

				if (tile.locked) {
					graphics.setColor(0xFFFFFF);
					graphics.fillRect(x, y, 16, 16);
				}

				tile.drawIcon(graphics, x, y, tile.frame);
				if (!tile.hidden) {
					// one dot per remaining use
					for (int dot = 0; dot < 3 - tile.count; ++dot) {
						if (index != selectedTile) {
							graphics.setColor(0xF9E82D);
							graphics.fillRect(x + (dot << 2), y, 2, 2);
						} else {
							graphics.setColor(0);
							graphics.fillRect(x + (dot << 2), y, 2, 2);
						}
					}
				}
			}

			// The column wraps after GRID_SIZE cells, matching the rows refreshLayout() stores in
			// posY.
			++column;
			if (column == GRID_SIZE) {
				row++;
				column = 0;
			}
		}

		if (highlighted) {
			graphics.setColor(0xFFDB49);
			graphics.drawRect(highlightX, highlightY, 18, 18);
		}

		graphics.setClip(0, 0, 1000, 1000);
		// Translating by minus the current y offset returns the translation to zero whatever
		// scrollOffset was.
		graphics.translate(0, -graphics.getTranslateY());
		graphics.setColor(0x17393E);
		// Clips to the 95x60 area holding the two text boxes so scrolled text stays inside.
		graphics.setClip(areaWidth / 2 - 9, panelTop + 40 + 90, 95, 60);
		graphics.fillRoundRect(areaWidth / 2 - 9, panelTop + 40 + 90, 95, 16, 6,
				6);
		graphics.fillRoundRect(areaWidth / 2 - 9, panelTop + 58 + 90, 95, 16, 6,
				6);
		GameState current = TerrainMidlet.currentState;
		String title = Texts.characterName(current.stage) + Texts.levelLabel() + "-" + current.level + Texts.suffix();
		// texts wider than the box get scrolled
		int titleWidth;
		// Text wider than 85 pixels scrolls over its width minus 80; a title 120 wide scrolls
		// through 40 pixels.
		if ((titleWidth = Fonts.normal.stringWidth(title)) > 95 - 10) {
			this.drawLabel(titleScroller, titleWidth - (95 - 15));
		}

		int titleOffset = titleScroller.value;
		int titleY = panelTop + 41 + 90;
		Fonts.title.drawString(graphics, title, textLeft + titleOffset, titleY, 0);
		int valueLeft = areaWidth / 2 - 4;
		int valueY = panelTop + 59 + 90;
		int valueWidth;
		if ((valueWidth = Fonts.normal.stringWidth(valueText)) > 95 - 10) {
			this.drawLabel(valueScroller, valueWidth - (95 - 15));
		}
		int valueScroll = valueScroller.value;
		Fonts.small.drawString(graphics, valueText, valueLeft + valueOffset + valueScroll, valueY, 0);
		// The full screen clip is restored before the stat table, which draws outside the text
		// area.
		graphics.setClip(0, 0, Config.screenWidth, Config.screenHeight);
		drawLevelPanel(graphics);
		this.drawStatusBar(graphics);
		this.drawFooter(graphics);
	}

    private void updateCells() {
        // Takes one queued item per call and sets each stat's base and bonus difference against
        // the part worn in the same tile index.
        if (pending.size() != 0) {
            Item item = takeNext();
            GameState state = TerrainMidlet.currentState;
            if (item != null) {
                Item other = state.primaryGrid.tiles[item.index];
                // A linked item, or one with linkCount 1, is compared with itself, so every
                // difference is zero.
                if (item.isLinked || item.linkCount == 1) {
                    other = item;
                }
                long[] vals = item.values;
                long[] otherVals = null;
                long[] extraVals = item.extraValues;
                long[] otherExtraVals = null;
                if (other != null) {
                    otherVals = other.values;
                    otherExtraVals = other.extraValues;
                }
                for (int i = 0; i < 5; i++) {
                    long value = 0L;
                    long extra = 0L;
                    if (item != null) {
                        value = vals[i];
                        extra = extraVals[i];
                    }
                    long otherValue = 0L;
                    long otherExtra = 0L;
                    if (other != null) {
                        otherValue = otherVals[i];
                        otherExtra = otherExtraVals[i];
                    }
                    // With no worn part the comparison is against an all-zero item, so the
                    // differences equal the item's own values.
                    if (other != null) {
                        state.baseDiffs[i] = value - otherValue;
                        state.bonusDiffs[i] = extra - otherExtra;
                    } else {
                        other = new Item();
                        for (int i1 = 0; i1 < 5; i1++) {
                            other.values[i] = 0L;
                            other.extraValues[i] = 0L;
                        }
                        otherVals = other.values;
                        state.baseDiffs[i] = value - otherVals[i];
                        otherExtraVals = other.extraValues;
                        state.bonusDiffs[i] = extra - otherExtraVals[i];
                    }

                    // Sign of each difference: 0 = none, 1 = positive, 2 = negative
                    if (state.baseDiffs[i] == 0L) {
                        state.baseDiffSigns[i] = 0L;
                    } else if (state.baseDiffs[i] > 0L) {
                        state.baseDiffSigns[i] = 1L;
                    } else {
                        state.baseDiffSigns[i] = 2L;
                    }
                    if (state.bonusDiffs[i] == 0L) {
                        state.bonusDiffSigns[i] = 0L;
                    } else {
                        if (state.bonusDiffs[i] > 0L) {
                            state.bonusDiffSigns[i] = 1L;
                        } else {
                            state.bonusDiffSigns[i] = 2L;
                        }
                    }
                }
                rebuildIndex();
                this.lastIndex = -1;
            }
        }
        // cursor is total / 4 * 40 clamped to total * 40 - 40; with total 9 that is 80. With total
        // 0 the upper clamp runs last and leaves -40.
        this.cursor = (this.total / 4 * 40);
        if (this.cursor < 0) {
            this.cursor = 0;
        }
        if (this.cursor > this.total * 40 - 40) {
            this.cursor = this.total * 40 - 40;
        }
    }


	@Override
	public final void tick()
	{
		super.tick();
		totalSize = items.size();
		
		// ease index toward slotCount, keeping a 4-bit fractional remainder in bits
		if(index != slotCount)
		{
			// Shift binds after subtraction, so a quarter of the gap is added in 1/16 units; from
			// index 0 to slotCount 40 the first tick moves 10, the next adds 120 and moves 7 with
			// 8 left in bits.
			offset = slotCount - index << 2;
			bits += offset;
			index += bits >> 4;
			bits &= 0xf;
		}
		
		// Pages round up, so 7 items make 3 rows.
		pages = totalSize / pageSize;
		if(totalSize % pageSize != 0)	pages++;
		
		// The window shows 60 pixels, so 10 items (4 rows) allow 20 pixels of scroll; 3 rows or
		// fewer give a negative limit that the next check raises to 0.
		int maxScroll = pages * pageStride - 60;
		if(index > maxScroll)			index = maxScroll;
		if(index < 0)					index = 0;
		
		cursor = rowCount;
		selectedRow = rowIndex;
		// Assigns the hero's worn tiles array itself, so cells and the hero's tiles are one array.
		cells = TerrainMidlet.gameState.primaryGrid.tiles;
		
	}
	
	

    /** Opens the equipment screen over the given one: the bag, the worn items and the stats. */
    public static void open(GameBase from) {
        instance = new EquipmentScreen();
        GameState hero = TerrainMidlet.gameState;
        // An empty slot records -1.
        for (int i = 0; i < 5; i++) {
            Item worn = hero.primaryGrid.tiles[i];
            instance.selected[i] = worn != null ? worn.itemId : -1;
            instance.defaults[i] = instance.selected[i];
        }
        instance.grid = hero.primaryGrid;
        // The screen's data is prepared before the screen opens, and refreshInventory() must
        // precede refreshLayout(), which reads the filtered items.
        instance.data.copySlotsToItems();
        instance.openOver(from);
        instance.refreshInventory();
        instance.refreshLayout();
    }

    /** Soft keys: Menu on the left, equip in the centre, leave on the right. */
    void buildMenu() {
        leftKey = menuBinding;
        centerKey = resumeButton;
        rightKey = optionsButton;
    }

    public final Item getSelectedItem() {
        // null for an empty list or a selectedTile outside it.
        return items.size() == 0 || selectedTile < 0 || selectedTile >= items.size() ? null
                : (Item) items.elementAt(selectedTile);
    }

    private Item takeNext() {
        // First in, first out; callers must check pending is non-empty, as elementAt(0) on an
        // empty Vector throws.
        Item item = (Item) pending.elementAt(0);
        pending.removeElementAt(0);
        return item;
    }

    /** The stats follow the new comparison; update() refreshes the detail text each frame. */
    private void rebuildIndex() {
        computeStats();
    }

    /** The bag's equipment (items with a slot) is the list the screen shows; the worn items fill the boxes. */
    void refreshInventory() {
        items.removeAllElements();
        for (int i = 0; i < inventory.size(); i++) {
            Item item = (Item) inventory.elementAt(i);
            if (item.slot >= 0 && item.slot < 5) {
                items.addElement(item);
            }
        }
        // An empty list first sets -1 here, which the next check turns into 0.
        if (selectedTile >= items.size()) {
            selectedTile = items.size() - 1;
        }
        if (selectedTile < 0) {
            selectedTile = 0;
        }
        loadSlots();
    }

    /** Places each entry in its grid row, then compares the selected one with what is worn. */
    void refreshLayout() {
        // Item 5 sits on row 1, so its posY is 20.
        for (int i = 0; i < items.size(); i++) {
            ((Item) items.elementAt(i)).posY = i / GRID_SIZE * cellSpacing;
        }
        // Rows round up: 7 items make 3.
        total = (items.size() + GRID_SIZE - 1) / GRID_SIZE;
        Item item = getSelectedItem();
        if (item != null) {
            pending.addElement(item);
            // The selection frame moves to the box of the selected item's slot.
            selectedSlot = item.slot;
        }
        updateCells();
        computeStats();
        valueText = "";
        // The five results joined with a trailing space, as in "1805 230 150 120 90 ".
        for (int i = 0; i < 5; i++) {
            valueText = valueText + results[i] + " ";
        }
    }

    /** The centre soft key: wears the selected item. */
    public final void refresh() {
        updateEquipment();
        refreshLayout();
    }

    /** Leaving: back to the screen this one opened over. */
    public final void finish() {
        // The instance is cleared before the previous screen is activated.
        instance = null;
        previous.activate();
    }

    static boolean needsSlot(int key) {
        // True when any worn part has this value as its itemKey or materialId.
        return findWorn(key) != null;
    }

    /** The slot of the worn part made of this material. */
    static byte createSlot(int materialId) {
        Item worn = findWorn(materialId);
        return worn != null ? worn.slot : -1;
    }

    private static Item findWorn(int key) {
        GameState hero = TerrainMidlet.gameState;
        // The loop ends with no match when there is no hero or worn grid, and returns the first
        // match in slot order.
        for (int i = 0; hero != null && hero.primaryGrid != null && i < 5; i++) {
            Item worn = hero.primaryGrid.tiles[i];
            if (worn != null && (worn.itemKey == key || worn.materialId == key)) {
                return worn;
            }
        }
        return null;
    }

    /** Scrolls a text wider than its box back and forth. */
    private void drawLabel(Oscillator scroller, int range) {
        GameUtil.advance(scroller, range);
    }

    /**
     * Keys 4 and 6 step one cell, 2 and 8 one row of GRID_SIZE, clamped to the list; with 7 items,
     * down from 5 gives 8, clamped to 6. Other keys, or an empty list, change nothing.
     */
    public void keyPressed(int key) {
        int i = Input.map(key);
        if (items.size() != 0 && (i == 4 || i == 6 || i == 2 || i == 8)) {
            selectedTile += i == 4 ? -1 : i == 6 ? 1 : i == 2 ? -GRID_SIZE : GRID_SIZE;
            selectedTile = Math.max(0, Math.min(items.size() - 1, selectedTile));
            refreshLayout();
        }
    }
}
