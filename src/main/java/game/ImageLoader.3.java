package game;

public final class ImageLoader extends GameBase {

    public final void rebuildEquipment() {
        pending = false;
        counter = 0;
        Player player;
        Player.currentEntry = (player = TerrainMidlet.player).entries[player.id][1];
        refreshState();
        refreshLayout();
        // Stats are reset before the bonus loop, so calling this again starts from the base values
        // instead of adding the same bonuses twice.
        player.resetStats();
        // Add the bonuses of every equipped item to the player's stats
        for (int i = 0; i < 5; i++) {
            if (player.equipment.slots[i]
                    != null) {
                player.equipment.slots[i]
                        .refresh();
                Item item = player.equipment.slots[i];
                for (int j = 0; j < 5; j++) {
                    player.stats[j] += (long) item.bonuses[j];
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            // -1 marks a slot with no index or mark.
            slotIndices[i] = -1;
            slotMarks[i] = -1;
        }
        // The list is emptied first so a rebuild does not add the same items again.
        ownedItems.removeAllElements();
        for (int i = 0; i
                < inventory.size(); i++) {
            Item item;
            if (!(item = (Item) inventory.elementAt(i)).active
                    && item.ownerId
                    == TerrainMidlet.player.id) {
                ownedItems.addElement(item);
            }
        }
        // Fill in missing item data from the cache, or request it
        long groupId = -1L;
        for (int i = 0; i
                < inventory.size(); i++) {
            Item item;
            if ((item = (Item) inventory.elementAt(i)).active
                    && groupId
                    != (byte) (int) item.groupId) {
                groupId = item.groupId;
                if (item.data
                        == null) {
                    if (dataCache.contains(item.key)) {
                        item.data = dataCache.get(item.key);
                    }
                    Loader.getInstance()
                            .request((byte) 0,
                            groupId, (byte) -1);
                }
            }
        }
        // Refresh equipped slots from the matching owned items
        for (int i = 0; i
                < ownedItems.size(); i++) {
            Item item = (Item) ownedItems.elementAt(i);
            // Each owned item's slotIndex must be within 0 to 4, or this throws. A slot is
            // refreshed only when its item has the same serial.
            if (player.equipment.slots[item.slotIndex]
                    != null
                    && player.equipment.slots[item.slotIndex].serial
                    == item.serial) {
                // The slot item is detached before it takes the owned item's data.
                player.equipment.slots[item.slotIndex]
                        .detach();
                player.equipment.slots[item.slotIndex]
                        .copyFrom(item);
            }
        }
        // This assigns the same Vector, so changes to ownedItems also show in visibleItems.
        visibleItems = ownedItems;
        layoutItems();
        updateLabels();
        repaintItems();
    }
}
