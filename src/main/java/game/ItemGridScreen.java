/*
 * Shows the bag's items as a scrollable grid of cells, lets the player move a selection over them,
 * and lets the player set a quantity for the selected item. The constructor fixes the panel
 * geometry and the quantity binding. onEnter and openOver rebuild the soft keys and row count
 * through buildMenu, which calls layoutTiles when the bag has items. Every selection change goes
 * through moveSelection to printEquipDetail, which sets the bonus text and scrollOffset that paint
 * then uses. items is the same vector object as EquipmentScreen.inventory, so the grid reflects
 * whatever that vector holds.
 */
package game;
import javax.microedition.lcdui.Graphics;
import java.util.Vector;

/**
 * The item grid: the bag's items, eight to a row; update() either moves the selection (running
 * false) or steps the selected item's quantity (running true).
 */
public final class ItemGridScreen extends ScreenView {

    /**
     * Replaced by open() each time, so it holds the most recently opened grid.
     */
    public static ItemGridScreen instance;

    private int timerCount;

    private static int flagMask;
    private static int tickRate;
    private static int frameLimit;
    private static int startOffset;
    private static int endOffset;
    private int pendingCount = 0;
    private int slotCount = 8;

    Vector timers = new Vector<>();
    /** The bag (EquipmentScreen.inventory). */
    Vector items = EquipmentScreen.inventory;

    NamedBinding activeBinding;
    private NamedBinding pendingBinding;

    int remaining;

    /**
     * While true, update steps the selected item's quantity instead of moving the selection;
     * keyPressed clears it on key 5.
     */
    boolean running;

    private int state;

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
    boolean dirty;
    Range grid;
    long stamp;
    int tickCount;
    boolean ready;
    int panelTop;
    Fonts style;
    int margin;
    int panelHeight;
    /** The fire key and a second tap on the selected cell: choose the quantity. */
    NamedBinding binding;
    /**
     * Index into items of the highlighted cell; update wraps it for left and right and clamps it
     * for up and down, within count cells.
     */
    int selected;
    int highlightRow;
    int panelWidth;
    NamedBinding menuButton;
    NamedBinding playButton;
    NamedBinding quitButton;
    /**
     * Cells reachable by key navigation, copied from items.size() in layoutTiles; clearItems sets
     * it to zero.
     */
    int count;
    int cellSize = 20;
    int cols = 8;
    int markerY;
    /**
     * Vertical pixel scroll of the grid; paint translates the grid up by it, and both update and
     * printEquipDetail keep it at zero or above.
     */
    int scrollOffset;
    Item current;
    String detailText;
    String bonus = "";
    Oscillator page = new Oscillator();
    static final int PAGE_SIZE = 8;
    static final int ROW_SIZE = 20;
    /**
     * Row count of the grid, computed in buildMenu and copied into rows by layoutTiles.
     */
    int middle;
    int lastIndex;
    int tileCount;
    int rows;
    int rowHeight = 20;
    int listX;
    int listY;
    int listWidth = 170;
    int listHeight = 105;
    boolean triggered;
    int triggeredOffset;
    /**
     * Amount being chosen in running mode; each step copies it into the item's cooldown.
     */
    long quantity;
    int maxQuantity;
    boolean changed;
    int changeCount;


	public ItemGridScreen() {
		new Vector<>();
		dirty = false;
		grid = new Range(0, 1);
		stamp = 1L;
		tickCount = 0;
		ready = false;
		// Centres the 170-wide panel, so a 240-pixel-wide screen gives offsetX 35.
		offsetX = Config.screenWidth / 2 - 85;
		offsetY = panelTop = (Config.screenHeight - barHeight) / 2 - 85;
		panelWidth = 180;
		super.title = Texts.itemLabel();
		// arrangeItems reads panelTop for listY, so it must run after panelTop is set above.
		arrangeItems();
		style = Fonts.normal;

		// Compact screens use a smaller margin and a taller panel.
		if (Config.screenHeight < 240) {
			margin = 4;
			panelHeight = 40;
		} else {
			margin = 6;
			panelHeight = 28;
		}

		binding = new NamedBinding(Texts.quantityLabel(),
				new QuantityPrompt(this));
	}

	/**
	 * Null for an empty bag; otherwise selected must already lie within the bag.
	 */
	public final Item currentItem() {
		return (items.size() != 0) ? (Item) items.elementAt(selected) : null;
	}

	/**
	 * Hides every item and zeroes its timer; with count at zero a left press wraps selected to -1,
	 * which moveSelection then ignores.
	 */
	public final void clearItems() {
		for (int i = 0; i < items.size(); i++) {
			((Item) items.elementAt(i)).visible = false;
			((Item) items.elementAt(i)).timer = 0L;
		}

		count = 0;
	}

	public final void show(String title) {
		Dialogs.confirm(title, new SendMarkedItemsTask(this), new ResetCooldownTask(this));
	}

    
    /**
     * The grid is drawn clipped and shifted up by scrollOffset; clip and translation are restored
     * before the text lines and soft keys, so those do not scroll.
     */
    @Override
    public final void paint(Graphics g) {
        super.paint(g);
        g.setColor(0x3A7AB8);
        highlightRow = selected;
        
        // The panel is 170 by 115 and centred horizontally; panelH matches shopH.
        int shopW = 176 - 6;
        int shopH = 123 - 8;
        int panelH = 115;
        
        g.fillRoundRect(Config.screenWidth / 2 - shopW / 2, panelTop + 22 + 1, shopW, panelH, 6, 6);
        
        int gridY = panelTop + 22 + 7;
        int gridX = Config.screenWidth / 2 - 78;
        
        int itemIndex = 0;
        int itemColumn = 0;
        int itemRow = 0;
        
        int y;
        int x;
        
        // The clip matches the 170 by 105 list area; on a 240-pixel-wide screen gridX is 42.
        g.setClip(gridX - 2, gridY - 2, 170, 105);
        
        g.translate(0, -scrollOffset);
        
        // draw items
        g.setColor(0xFFDB49);
        while (itemIndex < items.size()) {
            Item item = (Item)items.elementAt(itemIndex);
            
            // Column and row times the 20-pixel cell give the position: index 10 with 8 columns is
            // column 2, row 1, so x is gridX + 40 and y is gridY + 20, plus the Range offsets.
            x = gridX + itemColumn * cellSize + Range.OFFSET_X;
            y = gridY + itemRow * cellSize + Range.OFFSET_Y;
            
            
            // Screens 320 or more wide get a 40-pixel square starting 12 pixels up and left;
            // narrower screens get a 20-pixel square starting 2 up and left and also update
            // markerY.
            if (itemIndex == highlightRow) {
                g.setColor(0xFFDB49);
                g.fillRect(
                        x - (Config.screenWidth >= 320 ? 12 : 2),
                        y - (Config.screenWidth >= 320 ? 12 : 2),
                        Config.screenWidth >= 320 ? 40 : 20,
                        Config.screenWidth >= 320 ? 40 : 20);
                if (!(Config.screenWidth >= 320)) {
                    markerY = y - (gridY + 55);
                }
            }
            
            // The blue backing marks items whose quantity update raised above zero.
            if (item.active) {
                g.setColor(0x55A4F2);
                g.fillRect(x, y, 16, 16);
            }
            
            item.drawIcon(g, x, y, item.iconIndex);
            
            // draw dots
            if (!item.hasBadge) {
                // Draws 3 minus level dots, 4 pixels apart: level 0 gives three, level 3 or higher
                // gives none; on the highlighted cell they are black so they show on the yellow
                // square.
                for (int j = 0; j < (3 - item.level); j++) {
                    if (itemIndex != highlightRow) {
                        g.setColor(0xF9E82D);
                        g.fillRect(x + (j * 4), y, 2, 2);
                    } else {
                        g.setColor(0);
                        g.fillRect(x + (j * 4), y, 2, 2);
                    }
                }
            }
            
            itemIndex++;
            itemColumn++;
            
            // After cols cells the next item starts a new row.
            if (itemColumn == cols) {
                itemColumn = 0;
                itemRow++;
            }
        }
        
        drawFrame(g);
        
        g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
        g.translate(0, scrollOffset);
        
        
        GameState gs = TerrainMidlet.gameState;
        String text = Texts.characterLabel() + ": " + gs.label + Texts.levelLabel() + "-" + gs.level + Texts.suffix();
        
        y = panelTop + 22 + 1 + shopH + 10;
        Fonts.normal.drawString(g, bonus, Config.screenWidth / 2, y, 2);
        Fonts.normal.drawString(g, text, Config.screenWidth / 2, y + 18, 2);
        // The soft keys (Menu, play, quit) over the screen's bottom bar.
        paintBase(g);
    }


    /**
     * bonus becomes the suffix, prefixed with "(+n) " when count is positive, so a count of 3
     * gives "(+3) " before it.
     */
    public final void printEquipDetail() {
        current = (Item) items.elementAt(selected);
        detailText = current.describe();
        new StringBuffer("[fe] equip Detail= ")
            .append(detailText);
        String suffix = current.count > 0
            ? "(+" + current.count + ") " + current.suffix
            : current.suffix;
        bonus = suffix;
        new StringBuffer("[fe] ")
            .append(Texts.label())
            .append(": ")
            .append(current.name);
        page.value = 0;
        // scroll so that the row of the selected item stays visible
        int nPerPage = selected / PAGE_SIZE;
        int totalPages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int maxScroll = Math.max(0, totalPages * ROW_SIZE - 105);
        if (nPerPage >= totalPages - 2) {
            scrollOffset = maxScroll;
        } else {
            scrollOffset = nPerPage * ROW_SIZE;
        }
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        // Needed because a mid row can still exceed maxScroll: row 5 of 8 gives 100, clamped to
        // 55.
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
    }

	
	/**
	 * Rebuilds the menu when the screen starts.
	 */
	 
	 @Override
	 public final void onEnter()
	   {
	  
	    // buildMenu runs after the superclass so the selection reset and soft keys replace
	    // whatever the base set up.
	    super.onEnter();
	    this.buildMenu();
	   }



 	/**
 	 * Passes the event on to the superclass, then rebuilds the menu.
 	*/
 	@Override
 	public final void openOver(GameBase event)
 	 {
 	  
 	  super.openOver(event);

      this.buildMenu();
 	 }
	 
	 /**
	  * Linear search; the first item whose key matches wins.
	  */
	 public final Item  findTile(int key)
     {
     	 Item item = null;
         for(int i   = 0 ; i < this.items.size() ; i ++)
           {
       	      item =  (Item)items.elementAt(i);
       	      
       	      if( item.key == key)
       		    return item;
       		 
       	   }
         
         // Also returned when items is empty.
         return null;
     }	   
	 

	/**
	 * This method builds the menu for this class.
	 */
	private void buildMenu()
	 {
	  // Each entry starts with the first cell selected.
	  selected = 0;
	  ready = false;

      if(items.size () == 0)
       {
        scrollOffset = 0;

       }
      
      // The bag (EquipmentScreen.inventory).
      this.items      = EquipmentScreen.inventory;
     
      // number of rows, rounded up for a partly filled last row
      this.middle     = (this.items.size() / this.cols);
      
       if((items.size() % cols) != 0)
    	   this.middle  =  middle + 1;
      
      // lastIndex comes from tileCount, not from the size of items.
      this.lastIndex  = this.tileCount;
      
      // Fresh bindings each build: Menu on the left, send in the centre, quit on the right.
      this.menuButton   = new NamedBinding("Menu", new ItemGridMenu(this));
      this.playButton   = new NamedBinding(Texts.sendLabel(), new PlayAction (this));
      this.quitButton   = new NamedBinding(Texts.quitLabel(), new ExitAction (this));
      this.leftKey = menuButton;
      this.centerKey = playButton;
      this.rightKey = quitButton;
      
      // Layout is skipped when the bag is empty, leaving middle at zero.
      if (this.items.size () != 0 )
     	     this.layoutTiles();
 	 }

    @Override
    public final void update() {
        // Each key flag is cleared when read, so a press is handled once; keys 4 and 6 step by
        // one, keys 8 and 2 by a row.
        super.update();
        if (this.items.size() != 0) {
            // Selection only moves while not running; with an empty item list nothing is
            // handled.
            if (!this.running) {
                if (Input.keys[4]) {
                    Input.keys[4] = false;
                    // With 12 cells, left from 0 wraps to 11 and right from 11 wraps to 0.
                    --this.selected;
                    if (this.selected < 0) {
                        this.selected = this.count - 1;
                    }

                    this.moveSelection();
                }

                if (Input.keys[6]) {
                    Input.keys[6] = false;
                    ++this.selected;
                    if (this.selected > this.count - 1) {
                        this.selected = 0;
                    }

                    this.moveSelection();
                }

                if (Input.keys[8]) {
                    Input.keys[8] = false;
                    // Up and down move a whole row of cols cells and clamp at the ends
                    // instead of wrapping.
                    this.selected += this.cols;
                    if (this.selected > this.count - 1) {
                        this.selected = this.count - 1;
                    }

                    this.moveSelection();
                }

                if (Input.keys[2]) {
                    Input.keys[2] = false;
                    this.selected -= this.cols;
                    if (this.selected < 0) {
                        this.selected = 0;
                    }

                    this.moveSelection();
                }

                // Dragging scrolls the list relative to the position where the drag began.
                if (Input.dragging) {
                    if (!this.triggered) {
                        this.triggeredOffset = this.scrollOffset;
                        this.triggered = true;
                    }

                    // The drag offset is measured from the press point against the scroll saved
                    // when the drag began; the limit is rows less one times 20, so 5 rows allow
                    // 80.
                    int delta = Input.pointerY - Input.pressY;
                    this.scrollOffset = this.triggeredOffset + delta;
                    if (this.scrollOffset < 0) {
                        this.scrollOffset = 0;
                    }

                    int maxScroll = Math.max(0, (this.rows - 1) * this.rowHeight);
                    if (this.scrollOffset > maxScroll) {
                        this.scrollOffset = maxScroll;
                    }
                }

                // A short tap inside the list selects the cell under the pointer.
                if (Input.released && Input.isHeld(this.listX, this.listY, this.listWidth, this.listHeight)) {
                    // A release that moved under 10 pixels counts as a tap; triggered is reset so
                    // the next drag re-anchors.
                    int delta = Input.pointerY - Input.pressY;
                    this.triggered = false;
                    if (Math.abs(delta) < 10) {
                        int index = 0;
                        // Only the inner 160 by 80 area maps to a cell, and other taps in the list
                        // select index 0. With scrollOffset 0, a press 45 pixels below listY and
                        // 50 right of listX gives row (45 - 20) / 20 = 1 and column (50 - 8) / 20
                        // = 2, so index 10.
                        if (Input.isHeld(this.listX, this.listY + 20, 160, 80)) {
                            // Row times cols plus column gives the cell index; both divide
                            // by rowHeight, so cells are taken as square.
                            index = (this.scrollOffset + Input.pressY - this.listY - 20) / this.rowHeight
                                    * this.cols
                                    + (Input.pressX - this.listX - 8) / this.rowHeight;
                        }

                        if (index == -1) {
                            return;
                        }

                        // Tapping the cell that is already selected runs the quantity binding
                        // before the selection is set again.
                        if (index == this.selected && this.binding != null) {
                            this.binding.action.run();
                        }

                        this.selected = index;
                        if (this.selected < 0) {
                            this.selected = 0;
                        }

                        // A tap past the last item selects the last item.
                        if (this.selected > this.items.size() - 1) {
                            this.selected = this.items.size() - 1;
                        }

                        this.moveSelection();
                    }

                    return;
                }
            } else {
                // The bag has items here, so item is never null.
                Item item = this.currentItem();
                // Key 4 or a tap in the 100 by 200 area left of centre lowers the quantity: by 5
                // when the item's count exceeds 5, else by 1; at zero the item is deactivated and
                // quantity is held at 0.
                if (Input.keys[4] || Input.released && Input.isHeld(Device.width / 2 - 100, Device.height / 2 - 100, 100, 200)) {
                    Input.keys[4] = false;
                    if (item.count > 5L) {
                        this.quantity -= 5L;
                    } else {
                        this.quantity -= 1L;
                    }

                    if (this.quantity <= 0L) {
                        item.active = false;
                        this.quantity = 0L;
                    }

                    item.cooldown = this.quantity;
                }

                if (Input.keys[6] || Input.released && Input.isHeld(Device.width / 2, Device.height / 2 - 100, 100, 200)) {
                    Input.keys[6] = false;
                    if (item.count > 5L) {
                        // For counts above 5, steps of 5 except 4 from 1, so values run 1, 5, 10;
                        // an overshoot is undone, so with count 12 the step from 10 to 15 returns
                        // to 10. For smaller counts quantity rises by one and stays at count once
                        // reached.
                        this.quantity += this.quantity != 1L ? 5L : 4L;
                        if (this.quantity > item.count) {
                            this.quantity -= 5L;
                        }
                    } else if (this.quantity >= item.count) {
                        this.quantity = item.count;
                    } else {
                        this.quantity += 1L;
                    }

                    item.cooldown = this.quantity;
                    item.active = true;
                }
            }

        }
    }

    /** Opens the item grid over the given screen. */
    public static void open(GameBase from) {
        // A new grid is built each time, so the selection and scroll start fresh.
        instance = new ItemGridScreen();
        instance.openOver(from);
    }

    /** The grid's geometry: eight 20-pixel cells a row inside the 170 by 105 panel. */
    private void arrangeItems() {
        cols = PAGE_SIZE;
        listX = Config.screenWidth / 2 - 80;
        listY = panelTop + 7;
        screenHeight = 170;
    }

    private void layoutTiles() {
        // Relies on middle from buildMenu; clamps the selection to the last cell and refreshes
        // detail and scroll.
        count = items.size();
        rows = middle;
        if (selected > count - 1) {
            selected = count - 1;
        }
        moveSelection();
    }

    /** The detail text and the scroll follow the selected item. */
    private void moveSelection() {
        // Skipped for an empty bag or a selection of -1, since printEquipDetail reads the item at
        // selected.
        if (items.size() != 0 && selected >= 0) {
            printEquipDetail();
        }
    }

    /** Frames the grid's area. */
    private void drawFrame(Graphics g) {
        g.setColor(0x17393E);
        // Drawn while the grid is still shifted up by scrollOffset, so the taller rectangle keeps
        // its bottom edge at panelTop + 131 on screen.
        g.drawRect(Config.screenWidth / 2 - 80, panelTop + 27, 169, 104 + scrollOffset);
    }

    /**
     * Key 5 chooses the quantity of the selected item; in running mode it ends the choice. Fire
     * reaches it only in running mode (Screens.keyPressed), else it runs the centre key.
     */
    public void keyPressed(int key) {
        // Key 5 ends running mode when it is on; otherwise it runs the quantity binding.
        if (Input.map(key) == 5 && binding != null) {
            if (running) {
                running = false;
            } else {
                binding.action.run();
            }
        }
    }
}
