/*
 * Collects every active item in the grid, sends their ids and cooldown values to the controller,
 * then clears their active flags. A first pass counts active items into the grid's shared
 * changeCount, a second fills parallel id and value arrays, and one stackable item switches the
 * whole batch to sendTiles.
 */
package game;

final class SendMarkedItemsTask implements Action {
    private ItemGridScreen grid;

    SendMarkedItemsTask(ItemGridScreen grid) {
        this.grid = grid;
    }

    @Override
    public final void run() {
        if (grid.items.size() != 0) {
            grid.changed = false;
            for (int i = 0; i < grid.items.size(); i++) {
                if (((Item) grid.items
                        .elementAt(i)).active)
                    grid.changeCount++;
            }

            int[] ids = new int[grid.changeCount];
            int[] values = new int[grid.changeCount];

            int index = 0;
            for (int i = 0; i < grid.items.size(); i++) {
                Item item = null;

                if ((item = (Item) grid.items
                        .elementAt(i)).active) {
                    // Stackable items send their material id instead of their own id.
                    if (item.stackable) {
                        grid.changed = true;
                        ids[index] = item.materialId;
                    }
                    else
                        ids[index] = item.id;

                    values[index] = (int) item.cooldown;

                    index++;
                    item.active = false;
                }
            }

            if (grid.changed) {
                GameController.getInstance().sendTiles(
                        (byte) 0,
                        (byte) grid.changeCount, ids, 
                        values);
            }
            else {
                // With no stackable item, nothing is sent when no item was active.
                if (ids.length != 0) {
                    GameController.getInstance().sendTileUpdate(
                            (byte) 1, ids, 
                            (short) -1, (byte) -1);
                }
            }

            // Reset so the next run counts from zero.
            grid.changeCount = 0;
        }
    }
}
