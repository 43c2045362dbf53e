/*
 * Runs an event-shop screen: packets fill a grid of items and report exchange or purchase results,
 * the player moves a selection by keys or pointer, and the grid, points and text bars are drawn.
 * update(PacketWriter) loads the list through setItems and refreshSelection, which rebuilds the
 * price texts and sets a scroll target in scrollY. Each frame, update() first calls ease() to move
 * pos toward scrollY, then handles the soft keys, then either adjust mode or navigation. render
 * draws the grid shifted by pos, and on non-touch screens it writes the selected cell's target
 * back into scrollY. onStateChanged resets the screen and reruns its setup.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final public class EventShop extends GameDefaults {

  public static EventShop instance;

  private int                                  index;
  /**
   * Static, so every instance shares one list; setItems replaces it.
   */
  private static Vector                        items            =new Vector();
  private int                                  base             =Settings.defaultBase;
  private static int                           cellWidth        =8;
  private static int                           rows;
  private static int                           cols;
  private static int                           lineWidth;
  private static int                           lineHeight;
  NamedBinding                                 binding;
  private static int                           gridX;
  private static int                           gridY;
  private static int                           cellSize;
  private static int                           cellGap;
  private static int                           cellOffset;
  Vector                                       cache            =new Vector();
  // a sixteenth of the image height
  private int                                  tileHeight       =Assets.itemIcons
   .getHeight()
   / 16;
  private Cell                                 cursor           =new Cell(0,
   1);
  Item                                         item;
  private String                               title            ="";
  private String                               subtitle         ="";
  private String                               label            ="";
  int                                          level            =1;
  boolean                                      visible;
  private String                               name;
  public int                                   score;
  private static int                           counter          =0;
  private static boolean                       ready            =false;

  /**
   * Registers for opcodes 40 and 45, which update(PacketWriter) tells apart. Touch screens get 4
   * columns of 40-pixel cells; keypad screens get 8 columns of 20-pixel cells.
   */
  public EventShop()
  {
    // Starts a 170-pixel-wide area centred on the screen; a 240-wide screen gives 120 - 85 = 35.
    this.buttonX = (Config.screenWidth / 2 - 85);
    // Centres vertically within the screen height left after subtracting BaseScreen.barHeight,
    // not the full screen.
    this.buttonY = ((Config.screenHeight - BaseScreen.barHeight) / 2 - 85);
    this.buttonHeight = 180;
    this.buttonGap = 4;
    this.title = "Shop S\u1ef1 Ki\u1ec7n";
    // Copies the title into the parent's field so the parent's header shows it.
    super.title = this.title;
    initLayout();
    buildMenu();
    Network.register(40, this);
    Network.register(45, this);
    if (Config.touch)
    {
      this.gridColumns = 4;
      this.gridRows = 9;
      this.gridPadding = 5;
      this.gridSize = 40;
    }
    else
    {
      this.gridColumns = 8;
      this.gridRows = 0;
      this.gridPadding = 0;
      this.gridSize = 20;
    }
    // Key navigation steps by itemsPerRow and render wraps at columns, so both follow gridColumns
    // and stay aligned.
    this.itemsPerRow = this.gridColumns;
    this.columns = this.gridColumns;
    this.cellOffsetX = this.cellOffsetY = this.gridPadding;
    // Written into a static field, so the last instance built sets the cell size for all of them.
    cellSize = this.gridSize;
  }
  
  /**
   * The left soft key runs the exchange, the right goes back, and the centre opens a page menu
   * with two entries.
   */
  private void buildMenu()
  {
    this.exchangeButton = new NamedBinding("\u0110\u1ed5i", new ExchangeTask(this));
    this.backButton = new NamedBinding(Texts.backLabel(), new BackAction(this));
    this.leftKey = this.exchangeButton;
    this.rightKey = this.backButton;
    this.centerKey = new NamedBinding(Texts.menuLabel(), new PageMenu(this,
        new NamedBinding("Mua nhi\u1ec1u", new BuyManyTask(this)), new NamedBinding("Mua nhi\u1ec1u", new BulkBuyMenu(this))));
  }
  
  /** The event shop's list (45) and the answer to an exchange or purchase (40). */
  public final void update(PacketWriter p)
  {
    try
    {
      java.io.DataInputStream in = p.getInput();
      // The list packet holds one skipped byte, the event points as a long, then the items.
      if (p.opcode == 45)
      {
        in.readByte();
        this.eventPoints = in.readLong();
        setItems(ListScreen.readItems(in));
        refreshSelection();
        return;
      }
      // Any other registered opcode is read as a result: success flag, message, then the new point
      // total.
      boolean ok = in.readBoolean();
      String message = in.readUTF();
      this.eventPoints = in.readLong();
      // Clearing loading stops render from drawing the waiting panel.
      this.loading = false;
      // The new count for the selected item is read only on success, and only when there is an
      // item for getItem to return.
      if (ok && this.itemCount > 0)
      {
        getItem().count = in.readLong();
        // A done exchange or purchase resets the page: no amounts chosen, the centre key back.
        new ItemReset(this, exchangeButton, backButton, centerKey).reset();
      }
      // The server's message is shown whether or not the action succeeded.
      Dialogs.showMessage(message);
    }
    catch (java.io.IOException e)
    {
    }
  }

  @Override
  public final void setItems(Vector list)
  {
    super.setItems(list);
    items = list;
    // The grid window is 72 pixels high.
    max = Math.max(0, (list.size() + gridColumns - 1) / gridColumns * gridSize - 72);
  }

  @Override
  public final Item getItem()
  {
    // Vector.elementAt throws if selectedIndex is outside the list.
    return (Item)this.items.elementAt(this.selectedIndex);
  }

    @Override
    public void render(Graphics graphics) {
        backdrop.draw(graphics);
        int slideX = translateX;
        // The horizontal slide offset applies to everything drawn after this.
        graphics.translate(slideX, 0);
        GameBase.drawPanel(graphics, panelY,
                panelScale,
                panelHeight,
                panelTitle);
        graphics.setColor(3832504);
        graphics.fillRoundRect(screenWidth
                        / 2 - 85,
                panelY
                        + 23, 170, 78, 6, 6);
        // draw items on top of them
        int selected = selectedIndex;
        int gridTop = panelY
                +29;
        int left = screenWidth
                / 2 - 78;
        int col = 0;
        int row = 0;
        int targetScrollY = scrollY;
        // The clip is 72 pixels high, the same window that setItems subtracts when working out
        // max.
        graphics.setClip(left - 2, gridTop - 2, 170, 72);
        // Shifting up by the eased pos scrolls the grid inside the clip.
        graphics.translate(0, -pos);
        graphics.setColor(16767817);
        // Items are laid out row by row, and col wraps to 0 after columns cells.
        for (int i = 0; i < items.size(); i++) {
            Item gridItem = (Item) items.elementAt(i);
            int tx = left + col
                    * cellSize
                    + cellOffsetX;
            int ty = gridTop + row
                    * cellSize
                    + cellOffsetY;
            // selected highlight
            if (i == selected) {
                graphics.setColor(16767817);
                // The highlight square is 40 pixels on touch screens and 20 on keypads, and it
                // starts slightly up and to the left of the icon.
                graphics.fillRect(tx
                        - (Config.touch
                        ? 12 : 2),
                        ty
                        - (Config.touch
                        ? 12 : 2),
                        Config.touch
                        ? 40 : 20,
                        Config.touch
                        ? 40 : 20);
                // scroll target follows the selected item
                if(!Config.touch) {
                    // The target is kept only on small screens. For example, an item at ty =
                    // gridTop + 56 gives a target of 36.
                    targetScrollY = ty - (gridTop + 20);
                }
            }

            // Items marked active in adjust mode get a 16x16 backing square under the icon.
            if (gridItem.active) {
                graphics.setColor(5612786);
                graphics.fillRect(tx, ty, 16, 16);
            }
            gridItem.draw(graphics,
                    tx,ty,
                    gridItem.count);

            col++;
            if (col == columns) {
                col = 0;
                row++;
            }
        }
        // Because targetScrollY starts as scrollY, touch screens keep the value that
        // refreshSelection or dragging set.
        scrollY = targetScrollY;
        graphics.setClip(0, 0, 1000, 1000);
        // Undoes every vertical translation, including -pos, while the horizontal slide stays in
        // effect.
        graphics.translate(0, -graphics.getTranslateY());
        int textTop = panelY
                + 103;
        left = screenWidth / 2 - 85;

        String pointsCaption = "Điểm sự kiện:" + eventPoints;
        int textWidth;
        // The marquee advances only when the text is wider than 155, over a span of
        // textWidth - 150.
        if ((textWidth = Fonts.normal.stringWidth(scrollingText)) > 155) {
            GameUtil.advance(marqueeState,
                textWidth - 150);
        }
        int nameScroll = marqueeState.value;
        drawHeader(graphics);
        // The waiting panel replaces the points caption until a result packet clears loading.
        if(loading) {
            int ly = Config.screenHeight / 2;
            // While loading, left becomes the screen centre, so the bars and texts below
            // start there instead of at screenWidth / 2 - 85.
            BaseScreen.drawPanel(
                    (left = Config.screenWidth / 2) - 75, ly - 30, 150, 60, graphics);
            Fonts.normal.drawString(graphics, Texts.dialogTitle(), Config.centerX, ly-15, 2);
            Fonts.normal.drawString(graphics, caption + " " + Texts.dialogSuffix(), left, ly + 18 - 15, 2);

            // The two arrow icons jitter by frameCount % 3, from 0 to 2 pixels, in opposite
            // directions.
            graphics.drawRegion(Sprites.icons[3], 0, 0, 13, 11, 4,
                    left - 40 + Config.frameCount % 3, ly + 20 - 15,0);
            graphics.drawRegion(Sprites.icons[3], 0, 0, 13, 11, 7,
                    left + 30 - Config.frameCount % 3, ly + 20 - 15,0);
        } else {
            Fonts.normal.drawString(graphics,
                    pointsCaption, screenWidth
                        / 2, textTop - 1, 3);
        }
        // Three 170x16 bars, 20 pixels apart, hold the title, the detail and the scrolling text.
        graphics.setColor(2378093);
        graphics.fillRoundRect(left, textTop + 14, 170, 16, 6, 6);
        graphics.fillRoundRect(left, textTop + 34, 170, 16, 6, 6);
        graphics.fillRoundRect(left, textTop + 54, 170, 16, 6, 6);

        Fonts.bold.drawString(graphics, titleText,left + 6, textTop + 15, 0);
        Fonts.normal.drawString(graphics, detailText, left + 6, textTop + 35, 0);

        // The clip keeps the marquee text inside the bar area.
        graphics.setClip(left, textTop, 170, panelHeight);
        Fonts.normal.drawString(graphics, scrollingText,left + 6 + nameScroll, textTop + 55, 0);
    }

    /**
     * Each call moves pos about a quarter of the way to scrollY and keeps the leftover sixteenths
     * in velocity. From pos 0 toward 40: rest 160 moves pos by 10 with velocity 0; then rest 120
     * moves it by 7, leaving velocity 8. The result is clamped to the range 0 to max.
     */
    public final void ease() {
        super.update();
        int limit = scrollY;
        // Ease pos toward limit, carrying the fractional part in the low 4 bits of velocity
        if (pos != limit) {
            // The shift binds looser than the minus, so this is (limit - pos) * 4.
            rest = limit - pos << 2;
            velocity += rest;
            pos += velocity >> 4;
            velocity &= 0xf;
        }
        if (pos > max) {
            pos = max;
        }
        if (pos < 0) {
            pos = 0;
        }
    }

// Works out the price shown for the chosen item, with its bonus and level
// text, refreshes the price display and resets the list scroll position.
	private void refreshSelection() {
		updatePriceLabel();
	}

	private void updatePriceLabel() {
		this.stage = 1;
		Item item;
		// Clears timestamp and active on every item, so each selection change drops the amounts
		// chosen in adjust mode.
		for (int i = 0; i < this.items.size(); ++i) {
			(item = (Item) this.items.elementAt(i)).timestamp = 0L;
			item.active = false;
		}

		// Needs a non-empty list with selectedIndex in range.
		this.chosen = (Item) this.items.elementAt(this.selectedIndex);
		this.chosenLevel = this.chosen.level;
		// Points of 5 give "(+5) " followed by the description.
		if (this.chosen.points > 0)
			this.bonusText = "(+" + this.chosen.points + ") "
					+ this.chosen.description;
		else
			this.bonusText = this.chosen.description;

		final String priceText = this.chosen.cost
				+ "\u0111i\u1ec3m"; // "điểm" (points)

		// Zero or negative price leaves the suffix empty.
		this.suffixText = this.chosen.price <= 0 ? "" : "("
				+ this.chosen.price + Texts.currency() + ")";

		this.priceDisplay = "Gi\u00e1 : " + priceText; // "Giá : " (price)

		this.refreshPriceView();
		// Zeroing velocity drops any leftover fraction so the ease starts fresh toward the new
		// target.
		this.velocity = 0;
		// Scroll so the chosen row's group of four is in view, clamped to the list.
		if ((this.scrollY = this.selectedIndex / 4 * 40) < 0)
			this.scrollY = 0;
		// Index 5 gives 5 / 4 * 40 = 40, under the cap of 160. Index 0 gives a cap of -40, but
		// ease still holds pos at 0.
		if (this.scrollY > this.selectedIndex * 40 - 40)
			this.scrollY = this.selectedIndex * 40 - 40;
	}

    @Override
    public final void update() {
        this.ease();
        // The key flag is cleared so one press runs the action only once.
        if (Input.keys[5] || this.isKeyDown((byte) 2)) {
            Input.keys[5] = false;
            if (this.centerKey != null && this.centerKey.action != null) {
                this.centerKey.action.run();
            }
        }
        // The left and right soft keys are ignored while key 5 is held.
        if ((Input.keys[12] || this.isKeyDown((byte) 0)) && !Input.held[5]) {
            Input.keys[12] = false;
            if (this.leftKey != null && this.leftKey.action != null) {
                this.leftKey.action.run();
            }
        }
        if ((Input.keys[13] || this.isKeyDown((byte) 1)) && !Input.held[5]) {
            Input.keys[13] = false;
            if (this.rightKey != null && this.rightKey.action != null) {
                this.rightKey.action.run();
            }
        }
        // In adjust mode, left and right change the chosen amount for the current item instead of
        // moving the selection. Touch uses the left and right halves of a 200x200 box around the
        // screen centre.
        if (this.adjustMode) {
            Item current = this.getItem();
            if (Input.keys[4] || GameState.pointerMoved && Input.contains(GameState.width / 2 - 100, GameState.height / 2 - 100, 100, 200)) {
                Input.keys[4] = false;
                // At or below 0 the item is unmarked and the amount is held at 0.
                --this.adjustValue;
                if (this.adjustValue <= 0) {
                    current.active = false;
                    this.adjustValue = 0;
                }
                current.cooldown = this.adjustValue;
            }
            if (Input.keys[6] || GameState.pointerMoved && Input.contains(GameState.width / 2, GameState.height / 2 - 100, 100, 200)) {
                Input.keys[6] = false;
                // Items with a count of 5 or less are pulled back to 100 when above it. For
                // example, with count 3, 101 becomes 100, while 50 becomes 51.
                if (current.count <= 5L && this.adjustValue > 100) {
                    this.adjustValue = 100;
                } else {
                    ++this.adjustValue;
                }
                current.cooldown = this.adjustValue;
                current.active = true;
            }
        } else {
            if (Input.keys[4]) {
                Input.keys[4] = false;
                // Left from the first item wraps to the last.
                this.selectedIndex--;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = this.itemCount - 1;
                }
                this.refreshSelection();
            }
            if (Input.keys[6]) {
                Input.keys[6] = false;
                // Right past the last item wraps to the first.
                this.selectedIndex++;
                if (this.selectedIndex > this.itemCount - 1) {
                    this.selectedIndex = 0;
                }
                this.refreshSelection();
            }
            if (Input.keys[8]) {
                Input.keys[8] = false;
                // Moves one row down; with 4 items per row, index 2 becomes 6, clamped to
                // the last item.
                this.selectedIndex += this.itemsPerRow;
                if (this.selectedIndex > this.itemCount - 1) {
                    this.selectedIndex = this.itemCount - 1;
                }
                this.refreshSelection();
            }
            if (Input.keys[2]) {
                Input.keys[2] = false;
                // Up from the top row stops at index 0 instead of wrapping.
                this.selectedIndex -= this.itemsPerRow;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                this.refreshSelection();
            }
            // While the pointer is dragged, the list scrolls by the distance moved since the
            // press, clamped to (rowTotal - 1) * 40.
            if (GameState.dirty) {
                int count = this.rowTotal;
                // Remember where the drag started, then scroll by the pointer's travel.
                if (!this.dragging) {
                    this.scrollBase = this.scrollY;
                    this.dragOrigin = this.scrollBase;
                    this.dragging = true;
                }
                // Moving up 30 pixels from a start of 40 gives 70.
                if ((this.scrollPosition = this.dragOrigin + (Input.pressY - Input.pointerY)) < 0) {
                    this.scrollPosition = 0;
                }
                if (this.scrollPosition > count * 40 - 40) {
                    this.scrollPosition = count * 40 - 40;
                }
                this.scrollY = this.scrollPosition;
            }
            // Ends any drag, then treats a press that moved less than 10 pixels inside the grid
            // box as a tap on a cell.
            if (GameState.pointerMoved) {
                int gridTop = this.gridTop;
                int gridLeft = this.gridLeft;
                this.dragging = false;
                int index;
                // Grid cell under the press point, or -1 when the pointer dragged or missed the grid.
                if (Math.abs(Input.pointerY - Input.pressY) < 10 && Input.contains(gridLeft, gridTop + 20, 160, 80)) {
                    // Row comes from the scrolled y over cellSize and column from x over cellSize;
                    // row times cols plus column gives the index.
                    index = (this.pos + Input.pressY - gridTop - 20) / this.gridSize * this.gridColumns + (Input.pressX - gridLeft - 8) / this.gridSize;
                } else {
                    index = -1;
                }
                if (index == -1) {
                    return;
                }
                // Tapping the cell that is already selected runs the left soft key, the exchange.
                if (index == this.selectedIndex && this.leftKey != null) {
                    this.leftKey.action.run();
                }
                this.selectedIndex = index;
                // A tap below the last item clamps the index to the end of the list.
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                if (this.selectedIndex > this.items.size() - 1) {
                    this.selectedIndex = this.items.size() - 1;
                }
                this.refreshSelection();
            }
        }
    }

	@Override 
	public final void onStateChanged(GameState state){
		// Keeps the new state, starts the slide at -BASE_OFFSET so render draws shifted left, then
		// resets the parent and reruns the state and layout setup.
		pendingState = state;
 		offset = -InputCopy.BASE_OFFSET; 
		translateX = offset;
		item = null; 
		super.reset();
		counter = 0; 

		initializeState();
		initLayout();
	}

}
