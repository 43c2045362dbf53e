package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the shop pages (the event shop Bill): a panel that slides in over the screen it was
 * opened from (backdrop), with the item list, the chosen index, the eased grid scroll, the text
 * bars under the grid and the loading box.
 */
public class GameDefaults extends GameBase {
	public BaseScreen backdrop;
	public int buttonX;
	public int buttonGap;
	public int panelY;
	public int panelHeight;
	public int screenWidth;
	/** Touch screens get four columns of 40-pixel cells instead of eight of 20. */
	public boolean compact;
	public String title = "";

	/** The item grid: columns, rows, the icon's padding in its cell, the cell size. */
	public int gridColumns;
	public int gridRows;
	public int gridPadding;
	public int gridSize;

	public Vector items = new Vector();
	public int selectedIndex;
	public int itemCount;
	public int level = 1;
	public int stage;
	public boolean changed;
	public Item chosen;
	public int chosenLevel;
	public Selection selection = new Selection();
	public Object target;
	public boolean ready;
	public boolean started;
	public Object startTarget;
	public GameState pendingState;
	/** Frames since the page was (re)started. */
	public int elapsed;

	/** The grid's scroll and the scroll it eases to. */
	public int pos;
	public int limit;
	public int max;
	public int rest;
	public int velocity;
	public int dragOrigin;
	public boolean dirtyFlag;
	public int baseOffset;
	public int rowCount;
	public boolean adjustMode;
	public int scrollOffset;

	public boolean loading;
	public String caption = "";
	public String titleText = "";
	public String detailText = "";
	public String scrollingText = "";
	public String bonusText = "";
	public String priceDisplay = "";
	public String suffixText = "";
	public Oscillator marqueeState = new Oscillator();
	public long eventPoints;

	/** The panel starts one screen width to the left and slides in. */
	public void initLayout() {
		screenWidth = Config.screenWidth;
		compact = Config.touch;
		translateX = -screenWidth;
		targetX = 0;
		rowCount = screenWidth / 2 - 78;
		baseOffset = panelY + 9;
	}

	public void tick() {
		elapsed++;
		super.tick();
	}

	/** Opens this page over the current screen. */
	public void open() {
		backdrop = Screens.current;
		Screens.show(this);
	}

	public Item getItem() {
		return (Item) items.elementAt(selectedIndex);
	}

	/** Replaces the list; the chosen index goes back to the first item. */
	public void setItems(Vector list) {
		items = list;
		itemCount = list.size();
		selectedIndex = 0;
		loading = false;
	}

	/** The local player's state changed: the page keeps it and subclasses start over. */
	public void onStateChanged(GameState state) {
		pendingState = state;
	}

	/** Back to the first item, scrolled to the top. */
	public void reset() {
		selectedIndex = 0;
		pos = 0;
		limit = 0;
		velocity = 0;
	}

	/** Nothing chosen yet: no stage, no texts. */
	public void initializeState() {
		stage = 0;
		changed = false;
		chosen = null;
		titleText = "";
		detailText = "";
		scrollingText = "";
	}

	/** Whether soft key k (0 left, 1 right, 2 centre) is pressed. */
	public boolean isKeyDown(byte k) {
		return Input.keys[k == 0 ? 12 : k == 1 ? 13 : 5];
	}

	/** Copies the chosen item's texts into the three bars. */
	public void refreshPriceView() {
		titleText = chosen.name == null ? "" : chosen.name;
		detailText = priceDisplay + suffixText;
		scrollingText = bonusText;
		marqueeState.value = 0;
	}

	public void render(Graphics g) {
	}

	public void paint(Graphics g) {
		render(g);
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
		super.paint(g);
	}

	/** Draws the title bar with the page title. */
	public void drawHeader(Graphics g) {
		g.setColor(0x202020);
		g.fillRect(0, 0, Config.screenWidth, headerHeight);
		Fonts.title.drawString(g, title, Config.centerX, 2, 2);
	}

	/** The two chosen slots of a page, -1 when empty. */
	public static final class Selection {
		public int first = -1;
		public int second = -1;
	}
}
