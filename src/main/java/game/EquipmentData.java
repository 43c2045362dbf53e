/*
 * Keeps the client's view of the player's equipment. A shared static bag and an overlay list hold
 * items, and icons arrive by item id and are applied to matching items in both lists.
 * rebuildEquipment recomputes the player's stats from the five equipped grid slots, gathers owned
 * inactive items, and fills or requests missing item data. It then syncs equipped slots with owned
 * items by serial and pushes the result to the open EquipmentScreen. copySlotsToItems snapshots
 * the slots and refreshFromState writes that snapshot back, so the snapshot must come first. tick
 * clamps the page index and rebuilds every tick while a page exists.
 */
package game;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class EquipmentData extends GameBase
{
    /** The bag (EquipmentScreen.inventory). */
    static Vector tiles = EquipmentScreen.inventory;
    /**
     * Second list that addTileFirst and setImageForId update alongside the bag.
     */
    Vector overlayTiles = new Vector();
    boolean loaded;
    Vector items = new Vector();
    /**
     * Position read by lastItem; layoutItems sets it to the last index, so 3 items give 2.
     */
    int itemIndex;
    /** The five worn parts kept aside, and their ids. */
    Item[] slotList = new Item[5];
    Vector storedItems = new Vector();
    /**
     * Item ids narrowed to short, or -1 for an empty slot; slotIndexes holds the same values
     * widened to int.
     */
    short[] slotShorts = new short[5];
    int[] slotIndexes = new int[5];
    boolean pending;
    int counter;
    int[] slotIndices = new int[5];
    int[] slotMarks = new int[5];
    /**
     * Rebuilt on each rebuildEquipment and then shared by reference as visibleItems and items, so
     * the next rebuild's removeAllElements also empties items.
     */
    Vector ownedItems = new Vector();
    Vector visibleItems;
    /**
     * Item data keyed by Integer item.key; startLoading clears it.
     */
    Hashtable dataCache = new Hashtable();
    /** The icons received, by item id: a new bag's items (Item.read) take them again. */
    static Hashtable icons = new Hashtable();
    int index;
    Vector pages = new Vector();

    public static void addTile(Item t)
    {
        tiles.addElement(t);
    }

    public static void setTiles(Vector v)
    {
        // Replaces the bag reference, after which tiles may no longer be the
        // EquipmentScreen.inventory Vector that rebuildEquipment reads directly.
        tiles = v;
    }

    public final void setImageForId(long id, Image img)
    {
        // Only items flagged valid with an equal id take the image; an item added by addTileFirst
        // sits in both lists and is set twice.
        icons.put(new Long(id), img);
        int i ;
        for (i = 0 ;
                i
                < tiles.size() ;
                i++)
        {
            Item t = (Item) tiles.elementAt(i);
            if (t.valid && t.id == id)
            {
                t.image = img;
            }
        }
        for (i = 0 ;
                i
                < overlayTiles.size() ;
                i++)
        {
            Item t = (Item) overlayTiles.elementAt(i);
            if (t.valid && t.id == id)
            {
                t.image = img;
            }
        }
    }

    public final void addTileFirst(Item t)
    {
        // Add to both lists
        tiles.insertElementAt(t, 0);
        overlayTiles.insertElementAt(t, 0);
    }

    public final void startLoading()
    {
        // The cache is cleared before the reload request, so data from the old bag is not reused
        // for the new one.
        loaded = true ;
        dataCache.clear();
        loadAssets();
    }


    public final void drawItems() {
        repaintItems();
    }
    
    public final Item lastItem() {
        return (items.size() <= 0) ? null : (Item)items.elementAt(itemIndex);
      }
    
    // Writes the stored items back into the shared slot set, then swaps in the stored item list
    public final void refreshFromState() {
    	// Empty snapshot entries leave their grid slot untouched, and an exception during copying
    	// skips the swap of items.
    	try {    		 
	    	GameState player = TerrainMidlet.gameState;
            for (int i = 0; i < slotList.length; i++) {
                if (slotList[i] != null) {
                    player.primaryGrid.tiles[i].copyFrom(slotList[i]);
                }
            }
            items = storedItems;
	    } catch (Exception ex) {  	}
	}
            
            
    // Copies the first five shared slots into local items; empty slots are marked with -1
    public final void copySlotsToItems() {
    	
        GameState player = TerrainMidlet.gameState;
        for (int i = 0; i < 5; i++) {
        	
            if (player.primaryGrid.tiles[i] != null) {
                slotShorts[i] = (short)player.primaryGrid.tiles[i].id;
                
                // Records the slot item's index in the current stage's row of primaryTable.
                player.primaryTable[player.stage][i] = player.primaryGrid.tiles[i].index;
            	
                // A separate Item holds the snapshot; for an empty slot the earlier snapshot entry
                // is kept, not cleared.
                slotList[i] = new Item();
                slotList[i].copyFrom(player.primaryGrid.tiles[i]);
            } 
            else {
                slotShorts[i] = -1;
            }
            slotIndexes[i] = slotShorts[i];
        }
    }


    public final void rebuildEquipment() {
        pending = false;
        counter = 0;
        GameState player;
        long[] currentEntry = (player = TerrainMidlet.gameState).primaryTable[player.stage];
        refreshState();
        refreshLayout();
        // Stats are reset first, then each equipped item's five bonuses are added; bonuses 3 and 2
        // in position 0 raise currentValues[0] by 5.
        player.resetStats();
        // Add the bonuses of every equipped item to the player's stats
        for (int i = 0; i < 5; i++) {
            if (player.primaryGrid.tiles[i]
                    != null) {
                player.primaryGrid.tiles[i]
                        .refresh();
                Item item = player.primaryGrid.tiles[i];
                for (int j = 0; j < 5; j++) {
                    player.currentValues[j] += item.bonuses[j];
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            slotIndices[i] = -1;
            slotMarks[i] = -1;
        }
        ownedItems.removeAllElements();
        for (int i = 0; i
                < EquipmentScreen.inventory.size(); i++) {
            Item item;
            // Owned means inactive and belonging to the current player's id.
            if (!(item = (Item) EquipmentScreen.inventory.elementAt(i)).active
                    && item.ownerId
                    == TerrainMidlet.gameState.id) {
                ownedItems.addElement(item);
            }
        }
        // Fill in missing item data from the cache, or request it
        long groupId = -1L;
        for (int i = 0; i
                < EquipmentScreen.inventory.size(); i++) {
            Item item;
            if ((item = (Item) EquipmentScreen.inventory.elementAt(i)).active
                    && groupId
                    != item.groupId) {
                groupId = item.groupId;
                if (item.data
                        == null) {
                    if (dataCache.containsKey(new Integer(item.key))) {
                        item.data = dataCache.get(item.key);
                    } else
                    GameController.getInstance()
                            .requestResource((byte) 0,
                            groupId, (byte) -1);
                }
            }
        }
        // Refresh equipped slots from the matching owned items
        for (int i = 0; i
                < ownedItems.size(); i++) {
            Item item = (Item) ownedItems.elementAt(i);
            // The owned item's slotIndex picks the grid slot, which is refreshed only when its
            // serial matches.
            if (player.primaryGrid.tiles[item.slotIndex]
                    != null
                    && player.primaryGrid.tiles[item.slotIndex].serial
                    == item.serial) {
                player.primaryGrid.tiles[item.slotIndex]
                        .detach();
                player.primaryGrid.tiles[item.slotIndex]
                        .copyFrom(item);
            }
        }
        visibleItems = ownedItems;
        layoutItems();
        updateLabels();
        repaintItems();
    }

    @Override
    public final void tick() {
        // Clamp the page index to the available pages
        if (index < 0) {
            index = 0;
        }
        // With no pages the index ends at -1, and currentPage then returns null.
        if (index > pages.size() - 1) {
            index = pages.size() - 1;
        }
        if (currentPage() != null) {
            refresh();
        }
        super.tick();
    }
    public final void resetState() {
        onReset();
    }

    /** Asks the server for the bag again; its icons follow it. */
    private void loadAssets() {
        GameState.refresh();
    }

    /** The equipment screen, if open, takes the rebuilt bag. */
    private void refreshState() {
        if (EquipmentScreen.instance != null) {
            EquipmentScreen.instance.refreshInventory();
        }
    }

    private void refreshLayout() {
        if (EquipmentScreen.instance != null) {
            EquipmentScreen.instance.refreshLayout();
        }
    }

    private void layoutItems() {
        items = visibleItems;
        itemIndex = items.size() - 1;
    }

    private void updateLabels() {
        if (EquipmentScreen.instance != null) {
            EquipmentScreen.instance.update();
        }
    }

    private void repaintItems() {
        refreshLayout();
    }

    private Object currentPage() {
        // Null for any index outside the pages list, including the -1 left by tick on an empty
        // list.
        return index < 0 || index >= pages.size() ? null : pages.elementAt(index);
    }

    public void refresh() {
        rebuildEquipment();
    }

    private void onReset() {
        index = 0;
        pages.removeAllElements();
    }
}
