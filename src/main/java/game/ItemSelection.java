package game;

final class ItemSelection implements Action {
    private CooldownTimers timers;

    ItemSelection(CooldownTimers timers) {
        this.timers = timers;
    }

    @Override
    public final void run() {
        // Skips all work, including resetting the counter, when the list is empty.
        if (timers.items.size() != 0) {
            timers.changed = false;
            for (int i = 0; i < timers.items.size(); i++) {
                if (((Item) timers.items
                        .elementAt(i)).active)
                    timers.changeCount++;
            }

            // Both arrays are sized from the marked count gathered above, so ids and values line
            // up by index.
            int[] ids = new int[timers.changeCount];
            int[] values = new int[timers.changeCount];

            int index = 0;
            for (int i = 0; i < timers.items.size(); i++) {
                Item item = null;

                if ((item = (Item) timers.items
                        .elementAt(i)).active) {
                    if (item.stackable) {
                        timers.changed = true;
                        ids[index] = (int) item.materialId;
                    }
                    else
                        ids[index] = item.id;

                    values[index] = (int) item.cooldown;

                    index++;
                    // Clearing the mark means each item is sent only once until marked again.
                    item.active = false;
                }
            }

            if (timers.changed) {
                GameController.getInstance().sendTiles(
                        (byte) 0,
                        (byte) timers.changeCount, ids, 
                        values);
            }
            else {
                if (ids.length != 0) {
                    GameController.getInstance().sendTileUpdate(
                            (byte) 1, ids, 
                            (short) -1, (byte) -1);
                }
            }

            // Reset so the next update counts from zero.
            timers.changeCount = 0;
        }
    }
}
