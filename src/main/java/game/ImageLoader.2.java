package game;

public final class ImageLoader extends GameBase{

    public final void drawItems() {
        Screen.drawTiles(canvasGroup);
    }
    
    public final Item lastItem() {
        // An empty list yields null instead of indexing past the end.
        return (items.size() <= 0) ? null : (Item)items.elementAt(itemIndex);
      }
    
    // Writes the stored items back into the shared slot set, then swaps in the stored item list
    public final void refreshFromState() {
    	try {    		 
	    	RenderLogic cm = TerrainMidlet.slots;
            for (int i = 0; i < slotList.length; i++) {
                if (slotList[i] != null) {
                    // Only slots whose stored copy is non-null are overwritten; the matching
                    // shared entry must already exist or the call throws and the empty catch skips
                    // the rest.
                    cm.slotSet.entries[i].loadFrom(slotList[i]);
                }
            }
            // Skipped if any slot load throws, so the item list stays unchanged after a partial
            // restore.
            items = storedItems;
	    } catch (Exception ex) {  	}
	}
            
            
    // Copies the first five shared slots into local items; empty slots are marked with -1
    public final void copySlotsToItems() {
    	
        RenderLogic cm = TerrainMidlet.slots;
        for (int i = 0; i < 5; i++) {
        	
            if (cm.slotSet.entries[i] != null) {
                slotShorts[i] = (short)cm.slotSet.entries[i].value;
                
                cm.slotKeys[cm.terrainIndex][i] = cm.slotSet.entries[i].index;
            	
                slotList[i] = new Item();
                slotList[i].setFrom(cm.slotSet.entries[i]);
            } 
            else {
                slotShorts[i] = -1;
            }
            // Mirrors the short value, including -1 for empty slots.
            slotIndexes[i] = slotShorts[i];
        }
    }
}
