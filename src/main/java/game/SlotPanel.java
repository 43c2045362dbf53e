package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The tabbed list screen: rows (Slot) filled by setSlots from the server, keys 8/2 with wrap and 4/6
 * for the tabs, drag, swipe, tap and a second tap; the checkbox in modes 2 and 5, the price in mode 5.
 */
public final class SlotPanel extends BasePanel {
    static final byte LIST = 107;
    public static SlotPanel instance;
    /** The rows (Slot) of the current tab. */
    public Vector items = new Vector();
    public int selectedIndex;
    /** The tab (list kind) shown; 2 and 5 draw a checkbox, 5 a price. */
    public int mode;
    public int rowHeight = 40;
    private int tabY = 40;
    public int scrollOffset;
    private int maxScroll;
    /** The scroll range as setSlots computes it, before maxScroll takes it. */
    private int slotOffset;
    private int savedScrollOffset;
    private boolean dragging;
    private int dragStartOffset;
    private int dragStartX;
    private boolean hasPendingEvent;
    private NamedBinding gameCenterKey;
    private NamedBinding defaultCenterKey;
    private NamedBinding defaultLeftKey;
    /** The centre, left and right soft keys as setSlots builds them. */
    private NamedBinding listCenterKey;
    private NamedBinding listLeftKey;
    private NamedBinding backKey;
    /** The tab's title, sent with the rows. */
    public String title = "";
    // ---- a tab's rows and soft keys ----

    @Override
    public final void onEnter() {
        loadImages();
        refresh();
    }

    public final void onEvent(BaseScreen evt) {
        // A pending event resets cursor, scroll and offset.
        if (hasPendingEvent) {
            selectedIndex = 0;
            scrollOffset = 0;
            savedScrollOffset = 0;
        }
    }

    public final void setSlots(int selectedIdx, Vector newSlots) {
        mode   = selectedIdx;
        items        = newSlots;
        scrollOffset       = 0;
        if (slotOffset < 0) slotOffset = 0;

        // The centre and back keys are built as the list opens, the back key to return to the
        // screen it opens over; the left key with each tab.
        if (!isActive()) {
            if (Screens.current instanceof GameCanvas) {
                listCenterKey     = gameCenterKey;
            } else {
                listCenterKey     = defaultCenterKey;
            }
            backKey = new NamedBinding(
                Texts.backLabel(),
                new BackAction());
            // The soft keys that BaseScreen draws and runs.
            centerKey = listCenterKey;
            rightKey = backKey;
        }
        if (selectedIdx == 2) {
            listLeftKey = new NamedBinding(
                "Menu",
                new ToggleRowAction(this));
        } else {
            listLeftKey = defaultLeftKey;
        }
        leftKey = listLeftKey;
        // Row height is 40, or 70 when selectedIdx is 5.
        tabY = 40 + (selectedIdx == 5 ? 30 : 0);
        rowHeight = tabY;
        // Scroll range is the total slot height minus the space left for the list, plus a 10
        // margin. For example, 4 slots at tabY 40 give 160 before the subtraction.
        slotOffset = items.size() * tabY
                - (Config.screenHeight
                - (25 + 21 + headerHeight))
                + 10;
        // Clamp again after recomputing, so slotOffset never goes negative when the slots fit in
        // the visible space.
        if (slotOffset < 0) slotOffset = 0;
        maxScroll = slotOffset;
    }

    private boolean isActive() {
        return Screens.current == this;
    }

    // ---- keys and pointer ----

	@Override
	public final void updateState()
	{
		super.updateState();

		boolean overrideState = false;

		// numpad keys: 8 up, 2 down, 4 left, 6 right
		if (Input.keys[8]) 
		{
			// Each key flag is cleared once read, so holding a key moves the selection one step,
			// not once per update.
			Input.keys[8] = false;
			selectedIndex++;
			
			if (selectedIndex >= items.size())
			{
				selectedIndex = 0;
			}
			
			overrideState = true;
		}
		else if (Input.keys[2]) 
		{
			Input.keys[2] = false;
			selectedIndex--;

			if (selectedIndex < 0)  
			{
				selectedIndex = items.size() - 1;
			}
			
			overrideState = true;
		}
		else if (Input.keys[4]) 
		{
			Input.keys[4] = false;
			handleLeft();
		}
		else if (Input.keys[6]) 
		{
			Input.keys[6] = false;
			handleRight();
		}
		
		if (overrideState) 
		{
			// scroll so that the selected item stays in view
			scrollOffset = selectedIndex * rowHeight - (InputCopy.displayHeight - 3 * BaseScreen.margin);
			if (scrollOffset < 0) 
			{
				scrollOffset = 0;
			}
			if (scrollOffset > maxScroll) 
			{
				scrollOffset = maxScroll;
			}
			if (selectedIndex == items.size() - 1 ||
				selectedIndex == 0) 
			{
				savedScrollOffset = scrollOffset;
			}
		}
		
		if (InputCopy.pointerDown) 
		{
			if (!dragging) 
			{
				// A drag starts from savedScrollOffset, which key navigation only updates at the
				// first or last item, so other key scrolling is not kept.
				dragStartOffset = savedScrollOffset;
				dragging = true;
				dragStartX = InputCopy.pointerX;
			}

			// Drag position is measured from where the press began, added to the offset saved when
			// the drag started, then clamped to 0..maxScroll.
			scrollOffset = dragStartOffset + (InputCopy.pressY - InputCopy.pointerY);
			if (scrollOffset > maxScroll) 
			{
				scrollOffset = maxScroll;
			}
			if (scrollOffset < 0) 
			{
				scrollOffset = 0;
			}
		}

		if (InputCopy.pointerReleased) 
		{
			dragging = false;

			// a long horizontal swipe acts like the left or right key
			if (Math.abs(InputCopy.pointerX - dragStartX) > 50) 
			{
				if (InputCopy.pointerX > dragStartX) 
				{
					handleRight();
					return;
				}
				handleLeft();
				return;
			}

			int deltaY = InputCopy.pressY - InputCopy.pointerY;
			if (InputCopy.pointerInRect(0, 0, InputCopy.screenWidth, InputCopy.screenHeight - BaseScreen.barHeight) && Math.abs(deltaY) < 10) 
			{
				int top = headerHeight + 25;
				// With scrollOffset 0, header 20 and rowHeight 40, a tap at y 100 gives (0 + 100
				// - 45) / 40 = 1, the row drawn there.
				int tappedIndex = (scrollOffset + InputCopy.pointerY - top) / rowHeight;

				// tapping the item that is already selected activates it
				if (tappedIndex == selectedIndex) 
				{
					if (centerKey != null) 
					{
						centerKey.action.run();
					}
					else if (leftKey != null) 
					{
						leftKey.action.run();
					}
				}

				// The tapped index may fall outside the list, so it is clamped after the
				// activation check.
				selectedIndex = tappedIndex;
				if (selectedIndex < 0) 
				{
					selectedIndex = 0;
				}
				if (selectedIndex >= items.size()) 
				{
					selectedIndex = items.size() - 1;
				}
			}
		}
	}


    // ---- drawing the rows ----

    private void drawItemList(Graphics graphics) {
        graphics.translate(0, BasePanel.headerHeight + 25);
        // Clip height leaves out the 25-pixel band above the list, a 21-pixel band below it and
        // the header, so rows scrolled past either edge are cut off.
        graphics.setClip(0, 1, Device.width,
                Device.height - 25 - 21 - BasePanel.headerHeight);
        // Shifts by the scroll position so row y values stay list-relative; the visibility test
        // below reads this combined translation back from getTranslateY.
        graphics.translate(0, -scrollOffset);
        int y = 0;
        for (int index = 0; index < items.size(); index++) {
            // The highlight is filled even for rows outside the visible range; only their text and
            // images are skipped.
            if (index == selectedIndex) {
                graphics.setColor(16765440);
                graphics.fillRect(0, y, Device.width, rowHeight);
            }
            // only rows that reach into the visible area are drawn
            if (index * rowHeight + rowHeight > -graphics.getTranslateY()
                    && index * rowHeight < -graphics.getTranslateY() + Device.height) {
                Slot entry = (Slot) items.elementAt(index);
                String description = entry.description;
                // Modes 2 and 5 draw a checkbox at x 33, so the title moves 9 pixels right to
                // clear it.
                byte indent = (byte) (mode != 2 && mode != 5 ? 0 : 9);
                String title = entry.name + "." + Slot.typeLabels[entry.type];
                if (entry.amount != 0L) {
                    // A negative percent already carries its minus sign, so "+" is added only for
                    // zero or positive values.
                    title = title + " (" + entry.amount + (entry.percent < 0 ? "" : "+")
                            + entry.percent + "%)";
                }
                Fonts.normal.drawString(graphics, title, indent + 30, y + 3, 0);
                if (entry.label != null && !entry.label.equals("")) {
                    Fonts.normal.drawString(graphics, entry.label, Device.width - 5, y + 19, 1);
                }
                if (entry.icon != null) {
                    graphics.drawImage(entry.icon, 30, y + 20, 0);
                    Fonts.normal.drawString(graphics, description, 45, y + 19, 0);
                } else {
                    Fonts.normal.drawString(graphics, description, 30, y + 19, 0);
                }
                Gauge.drawGauge(graphics, entry.gaugeValue, 0, 12,
                        y + (mode == 5 ? 30 : 35), 2, entry.gaugeMax);
                Icons.drawIcon(graphics, entry.type, 22, y + (mode == 5 ? -1 : 4), 3);
                if (mode == 2 || mode == 5) {
                    graphics.drawImage(Icons.checkImages[entry.enabled ? 0 : 1], 33, y + 12, 3);
                }
                if (mode == 5) {
                    Fonts.normal.drawString(graphics, entry.detail, 5, y + 35, 0);
                    Fonts.normal.drawString(graphics, entry.extra, 5, y + 51, 0);
                    graphics.drawImage(BasePanel.coinImage, Device.width - 5, y + 20, 24);
                    Fonts.normal.drawString(graphics, String.valueOf(entry.cost),
                            Device.width - 10, y + 40, 1);
                }
            }
            y += rowHeight;
        }
    }

    // ---- opening, tabs and drawing ----

    /** The number of tabs (list kinds 0..5) that 4/6 and a swipe step through. */
    static final int TABS = 6;

    static void register() {
        instance = new SlotPanel();
        Network.register(LIST, instance);
    }

    /** The lobby menu's lists entry: opens the list over the current screen and asks for tab 0. */
    public void run() {
        hasPendingEvent = true;
        onEvent(Screens.current);
        instance.setSlots(0, new Vector());
        Screens.show(instance);
        GameController.getInstance().requestList(0);
    }

    /**
     * Message 107: byte tab, UTF title, byte n type names, then short n rows (UTF name, byte type,
     * long amount, int percent, UTF label, UTF description, int gauge, int gauge max, boolean
     * checked, UTF detail, UTF extra, long price).
     */
    public void update(PacketWriter p) {
        try {
            java.io.DataInputStream in = p.getInput();
            int tab = in.readByte();
            instance.title = in.readUTF();
            String[] labels = new String[in.readByte()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = in.readUTF();
            }
            Slot.typeLabels = labels;
            Vector rows = new Vector();
            int n = in.readShort();
            for (int i = 0; i < n; i++) {
                Slot row = new Slot();
                row.name = in.readUTF();
                row.type = in.readByte();
                row.amount = in.readLong();
                row.percent = in.readInt();
                row.label = in.readUTF();
                row.description = in.readUTF();
                row.gaugeValue = in.readInt();
                row.gaugeMax = in.readInt();
                row.enabled = in.readBoolean();
                row.detail = in.readUTF();
                row.extra = in.readUTF();
                row.cost = in.readLong();
                rows.addElement(row);
            }
            instance.setSlots(tab, rows);
            instance.selectedIndex = 0;
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    private void handleLeft() {
        GameController.getInstance().requestList((mode + TABS - 1) % TABS);
    }

    private void handleRight() {
        GameController.getInstance().requestList((mode + 1) % TABS);
    }

    private static void loadImages() {
        BasePanel.coinImage = Images.get("/coin.png");
        Icons.checkImages[0] = Images.get("/check_on.png");
        Icons.checkImages[1] = Images.get("/check_off.png");
        Icons.icons = new SpriteSheet(Images.get("/icons.png"), 12, 12);
    }

    public void paint(Graphics g) {
        g.setColor(0x102040);
        g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
        Fonts.title.drawString(g, "< " + title + " >", Config.centerX, headerHeight, 2);
        drawItemList(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
        super.paint(g);
    }

}
