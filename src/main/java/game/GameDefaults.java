package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the shop pages (the event shop EventShop): a page that slides in over the screen it was
 * opened from (backdrop), with the item grid, the chosen index, the text bars under the grid and
 * the loading box.
 */
public class GameDefaults extends Page implements EventListener {
	/** The screen the page slid in over: drawn under it, and shown again by the back key. */
	public Underlay backdrop = new Underlay();
	public int buttonX;
	public int buttonGap;
	public int panelY;
	public int panelHeight;
	/** The panel's top and height as the event shop sets them (initLayout copies them). */
	public int buttonY;
	public int buttonHeight;
	/** The exchange and back keys (left and right soft keys). */
	public NamedBinding exchangeButton;
	public NamedBinding backButton;
	/** The panel's scale (buttonGap) and title under the names the event shop draws them with. */
	public int panelScale;
	public String panelTitle = "";
	public int screenWidth;
	/** Touch screens get four columns of 40-pixel cells instead of eight of 20. */
	public boolean compact;
	public String title = "";

	/** The item grid: columns, rows, the icon's padding in its cell, the cell size. */
	public int gridColumns;
	public int gridRows;
	public int gridPadding;
	public int gridSize;
	/** The grid again under the names the event shop draws it with (columns, icon padding). */
	public int columns;
	public int cellOffsetX;
	public int cellOffsetY;

	public Vector items = new Vector();
	public int selectedIndex;
	public int itemCount;
	/** The mode byte sent when no quantity is typed. */
	public final int level = 1;
	/** The centre soft key ItemReset chooses. */
	public NamedBinding binding;
	public int stage;
	public boolean changed;
	public Item chosen;
	public int chosenLevel;
	public Selection selection = new Selection();
	public int itemsPerRow;
	public int rowTotal;
	/** A drag scrolls from scrollBase (the scroll when it began) to scrollPosition. */
	public int scrollBase;
	public int scrollPosition;
	public int dragOrigin;
	public boolean dragging;
	public int gridTop;
	public int gridLeft;
	/** In adjust mode the left and right keys step adjustValue, which becomes the chosen item's cooldown. */
	public boolean adjustMode;
	public int adjustValue;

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
		// The panel takes its top and height from buttonY and buttonHeight, so those must be set
		// before initLayout.
		panelY = buttonY;
		panelHeight = buttonHeight;
		screenWidth = Config.screenWidth;
		compact = Config.touch;
		// Starting one width to the left lets animate halve the gap each tick until the panel
		// reaches 0.
		translateX = -screenWidth;
		targetX = 0;
		// The grid starts 78 pixels left of centre; at width 240 that is x 42.
		gridLeft = screenWidth / 2 - 78;
		gridTop = panelY + 9;
		panelScale = buttonGap;
		panelTitle = title;
	}

	/** Opens this page over the current screen. */
	public void open() {
		// Taken before show, while Screens.current is still the screen being covered.
		backdrop.screen = Screens.current;
		Screens.show(this);
	}

	public Item getItem() {
		// selectedIndex must be within the list; on an empty list this throws.
		return (Item) items.elementAt(selectedIndex);
	}

	/** Replaces the list; the chosen index goes back to the first item. */
	public void setItems(Vector list) {
		items = list;
		itemCount = list.size();
		// Rounds up, so 10 items at 4 per row make 3 rows. itemsPerRow must not be 0.
		rowTotal = (itemCount + itemsPerRow - 1) / itemsPerRow;
		selectedIndex = 0;
		loading = false;
	}

	/** Back to the first item, scrolled to the top. */
	public void reset() {
		selectedIndex = 0;
		super.reset();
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

	/** Copies the chosen item's texts into the three bars. */
	public void refreshPriceView() {
		// chosen must be set; a null name shows as empty text.
		titleText = chosen.name == null ? "" : chosen.name;
		detailText = priceDisplay + suffixText;
		scrollingText = bonusText;
		// Restarts the scrolling text from its start.
		marqueeState.value = 0;
	}

	public void render(Graphics g) {
	}

	/** A server message for the page; the event shop handles its own. */
	public void update(PacketWriter p) {
	}

	public void paint(Graphics g) {
		render(g);
		// Undoes whatever translation and clip render left, so the base draws its bars in screen
		// coordinates.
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

	/** The screen under a page: draw paints it, or the plain background when there is none. */
	public static final class Underlay extends Backdrop {
		public BaseScreen screen;

		void draw(Graphics g) {
			if (screen != null) {
				screen.paint(g);
			} else {
				super.draw(g);
			}
		}
	}

	/** The two chosen slots of a page, -1 when empty. */
	public static final class Selection {
		public int first = -1;
		public int second = -1;
	}
}
