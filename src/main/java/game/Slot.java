package game;

import javax.microedition.lcdui.Image;

/**
 * A seat of a room or of the dice table: who sits there, whether the player is ready, and what
 * the seat shows.
 */
public final class Slot {
    /** The seat's player id; -1 for an empty seat. */
    public int chipId = -1;
    public int ownerId = -1;
    /**
     * The text fields start empty, not null, so they can be drawn or joined directly.
     */
    public String name = "";
    public String text = "";
    /** Shown when the seat is not ready (SlotTask). */
    public String label = "";
    public boolean ready;
    public boolean active;
    public boolean selected;
    /** The game mode the seat plays. */
    public int kind;
    /** -1 hides the seat. */
    public int state;
    public int sprite;
    public int frame;
    public int spriteId;
    public int markerFrame;
    public Image image;
    public Image icon;
    /** The player's coins. */
    public long quantity;

    public long getQuantity() {
        return quantity;
    }

    /** The screen that the seat opens (SlotShowTask). */
    public BaseScreen view;

    // The fields below serve a row of the tabbed list (SlotPanel, setSlots).
    /** The row kinds' names, sent by the server with the list. */
    public static String[] typeLabels = new String[0];
    public int type;
    public String description = "";
    public long amount;
    public int percent;
    public int gaugeValue;
    public int gaugeMax;
    /** The checkbox of modes 2 and 5. */
    public boolean enabled;
    public String detail = "";
    public String extra = "";
    public long cost;
}
