/*
 * Shows a scrollable grid of item icons, lets the player move a highlight over it by keys or
 * touch, and stores the chosen item in the game state. onShow picks which item set to show and
 * sizes the grid from the screen width. handleInput moves selectedIndex and sets targetScrollY,
 * tick calls update to ease scrollY toward that target, and paint draws the grid shifted by
 * scrollY under a title bar. onShow must run before the other methods, because columns, itemCount
 * and maxScrollY are only set there. The static fields at the end are match state that other code
 * reads under this class's name.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class GameScreen extends BaseScreen {
    public static GameScreen instance;
    /**
     * Where scrolling is heading; the key, drag and tap handlers set it, and only update and
     * updateScrollTarget move scrollY.
     */
    private int targetScrollY;
    private int scrollY;
    /**
     * Fraction of a pixel left over from easing, in sixteenths, always 0 to 15 after update.
     */
    private int scrollRemainder;
    private int scrollDelta;
    private int maxScrollY;
    private int columns;
    /**
     * Centre x of column 0; later columns sit 90 pixels apart from it.
     */
    private int gridOffsetX;
    private int rows;
    private int visibleHeight;
    private static int slotCount;
    private static int selectedIndex = 0;
    private static int[] offsets;
    static int centerX;
    /** Whether the screen is under 240 pixels high (Config.resize sets it). */
    static boolean compactLayout;
    private NamedBinding leftSoftKey;
    private NamedBinding rightSoftKey;
    private NamedBinding defaultSoftKey;
    private static int offsetStep = 100;
    private static int cellWidth = 80;
    private static int cellHeight = 50;
    private static int[] slotPositions;
    private int itemCount;
    public boolean secondSet;
    private int dragStartScrollY = 0;
    private boolean dragging = false;

    static {
        // Sized to ItemData.count; onShow then lowers slotCount to the shown set's size.
        slotCount = ItemData.count;
        offsets = new int[ItemData.count];
    }

    @Override
    public final void update() {
        // eases scrollY toward targetScrollY, keeping the fraction in 1/16 steps
        if (scrollY != targetScrollY) {
            // The gap times 4 in sixteenths, so each step covers a quarter of the gap: from 0
            // toward 100, the first step adds 400 sixteenths and moves 25, and the next, with a
            // gap of 75, adds 300, moves 18 and keeps 12.
            scrollDelta = targetScrollY - scrollY << 2;
            scrollRemainder += scrollDelta;
            scrollY += scrollRemainder >> 4;
            scrollRemainder &= 0xf;
        }
    }

    @Override
    public final void onShow() {
        // The second set is the last extras.length items of ItemData, and the first set is
        // everything before them.
        itemCount = secondSet
                ? Images.extras.length
                : ItemData.count
                    - Images.extras.length;
        slotCount = itemCount;
        columns = Device.width / 90;
        // With a width of 240 there are 2 columns, and (240 - 180) / 2 + 40 gives column centres
        // at 70 and 160.
        gridOffsetX = (Device.width - columns * 90 >> 1) + 40;
        Backdrop.current = new MenuBackdrop();
        for (int i = 0; i < slotCount; i++) {
            offsets[i] = i * offsetStep;
        }
        centerX = Device.width >> 1;
        // Starts with the middle item highlighted.
        selectedIndex = slotCount / 2;
        visibleHeight = (centerX - offsets[selectedIndex]) / 2;
        if (slotPositions == null) {
            slotPositions = new int[]{-50, 100, 190};
        }
        leftSoftKey = new NamedBinding(Texts.leftLabel(), new SelectAction(this));
        rightSoftKey = new NamedBinding(Texts.rightLabel(), new BackAction());
        leftKey = leftSoftKey;
        rightKey = rightSoftKey;
        visibleHeight = Device.height - (5 + BaseScreen.headerHeight);
        // Rounds up, so 7 items in 2 columns give 4 rows.
        rows = itemCount / columns;
        if (itemCount % columns != 0) {
            rows++;
        }
        // Rows are 57 pixels apart; 4 rows give 268 pixels, so a visibleHeight of 268 or more
        // means no scrolling.
        maxScrollY = rows * 57 + 40 - visibleHeight;
        if (maxScrollY < 0) {
            maxScrollY = 0;
        }
        // Runs before super.onShow so the first frame starts at the right scroll.
        updateScrollTarget();
        super.onShow();
    }

    protected final void selectItem() {
        Dialogs.showMessage(Texts.selectingMessage());
        // Turns the index within the shown set back into an index into ItemData.
        int base = secondSet
                ? ItemData.count - Images.extras.length
                : 0;
        int itemIndex;
        if (selectedIndex < itemCount && (itemIndex = base + selectedIndex) != -1) {
            TerrainMidlet.gameState.setSelected((byte) itemIndex);
            Dialogs.showMessage(Texts.selectedMessage());
        }
    }

    private void updateScrollTarget() {
        // Row centre in content coordinates, as paint uses it, minus about half the visible area,
        // so the selected row sits near the middle; clamping to maxScrollY first means a
        // maxScrollY of 0 gives 0.
        targetScrollY = selectedIndex / columns * 57 + 60 - (Device.height / 2 - BaseScreen.headerHeight);
        if (targetScrollY > maxScrollY) {
            targetScrollY = maxScrollY;
        }
        if (targetScrollY < 0) {
            targetScrollY = 0;
        }
        // Wrapping between the first and last items jumps straight there instead of easing across
        // the whole grid.
        if (selectedIndex == itemCount - 1 || selectedIndex == 0) {
            scrollY = targetScrollY;
        }
    }

    @Override
    public final void handleInput() {
        try {
            super.handleInput();
            if (Input.keys[2]) {
                // Moving up a row past the top wraps to the last item, not to the same column.
                if ((selectedIndex -= columns) < 0) {
                    selectedIndex = itemCount - 1;
                }
                updateScrollTarget();
            }
            if (Input.keys[8]) {
                if ((selectedIndex += columns) > itemCount - 1) {
                    selectedIndex = 0;
                }
                updateScrollTarget();
            }
            if (Input.keys[4]) {
                // Left and right move one item and wrap at either end.
                if (--selectedIndex < 0) {
                    selectedIndex = slotCount - 1;
                }
                visibleHeight = (centerX - offsets[selectedIndex]) / 2;
                updateScrollTarget();
            }
            if (Input.keys[6]) {
                if (++selectedIndex >= slotCount) {
                    selectedIndex = 0;
                }
                visibleHeight = (centerX - offsets[selectedIndex]) / 2;
                updateScrollTarget();
            }
            BaseScreen.clearKeys();
            if (Input.dragging) {
                if (!dragging) {
                    dragStartScrollY = scrollY;
                    dragging = true;
                }
                // Moving the pointer up from the press point scrolls down: pressing at 200 and
                // dragging to 150 adds 50 to the scroll at drag start.
                targetScrollY = dragStartScrollY + (Input.pressY - Input.pointerY);
                if (targetScrollY < 0) {
                    targetScrollY = 0;
                }
                if (targetScrollY > maxScrollY) {
                    targetScrollY = maxScrollY;
                }
            }
            if (Input.released) {
                dragging = false;
                // a short press counts as a tap on a grid cell
                if (Math.abs(Input.pressY - Input.pointerY) < 10) {
                    int top = BaseScreen.contentTop + 5;
                    // Columns are 90 pixels wide around the cell centres that paint draws from
                    // gridOffsetX.
                    int x = Input.pointerX - gridOffsetX + 45;
                    // Uses the target scroll, so a tap during easing hits the cell that will end
                    // up under the pointer.
                    int y = targetScrollY + Input.pointerY - top;
                    int tapped;
                    // Maps the tap to a cell index through the target scroll; a tap beside the
                    // grid or past its last cell selects nothing. Tapping the already selected
                    // cell triggers the left soft key, or the default one if there is none.
                    if (x >= 0 && x < columns * 90 && y >= 0
                            && (tapped = y / 57 * columns + x / 90) < itemCount) {
                        if (tapped == selectedIndex) {
                            if (leftSoftKey != null) {
                                leftSoftKey.action.run();
                            } else if (defaultSoftKey != null) {
                                defaultSoftKey.action.run();
                            }
                        }
                        selectedIndex = tapped;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        Backdrop.paint(graphics);
        // Keeps the scrolled grid out of the title bar.
        graphics.setClip(0, BaseScreen.headerHeight, Device.width, Device.height - BaseScreen.headerHeight);
        // From here the grid is drawn in content coordinates.
        graphics.translate(0, -scrollY);
        int firstIndex = secondSet ? ItemData.count - Images.extras.length : 0;
        for (int index = 0; index < itemCount; index++) {
            int column = index % columns;
            int row = index / columns;
            int x = column * 90 + gridOffsetX;
            int y = row * 57 + 60;
            if (index == selectedIndex) {
                graphics.setColor(3684546);
                // The selected cell gets a larger backing rectangle, 5 pixels wider on each side,
                // drawn before the white cell so it shows as a border.
                graphics.fillRect(x - (cellWidth >> 1) - 5, y - (cellHeight >> 1) - 5, cellWidth + 10, cellHeight + 10);
            }
            graphics.setColor(16777215);
            graphics.fillRect(x - (cellWidth >> 1) + 1, y - (cellHeight >> 1) + 1, cellWidth - 2, cellHeight - 2);
            try {
                if (Images.icons[index + firstIndex] != null) {
                    // Anchor 3 is HCENTER plus VCENTER, so the icon and its frame are centred on
                    // the cell.
                    graphics.drawImage(Images.icons[index + firstIndex], x, y, 3);
                    graphics.drawImage(Images.iconFrame, x, y, 3);
                }
            } catch (Exception e) {
            }
        }
        graphics.setClip(0, 0, 1000, 1000);
        // Undoes the scroll translation so the title bar is drawn in screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setColor(1133755);
        graphics.fillRect(0, 0, Device.width, BaseScreen.headerHeight);
        // Numbers items from 1 within the shown set and takes the name from the matching ItemData
        // entry.
        Fonts.title.drawString(graphics, selectedIndex + 1 + ". " + ItemData.names[selectedIndex + firstIndex], Device.width >> 1, 2, 2);
        super.paint(graphics);
    }

    @Override
    public final void tick() {
        // Scroll easing advances once per tick.
        update();
    }


    // The match's state that Board and the effects read under this screen's name (the battle
    // screen, BattleScreen, sets it).
    public static byte localIndex = -1;
    /** A message shown over the match; a turn starts only while it is the empty literal. */
    public static String message = "";
    /**
     * Created when the class loads and shared by every user of this class.
     */
    public static AbilityPanel turnPanel = new AbilityPanel();
    public static Renderer camera = new Renderer();
}
