package game;

final class ItemSelection implements Listener {
    private CooldownTimers timers;

    ItemSelection(CooldownTimers timers) {
        this.timers = timers;
    }

    @Override
    public final void update() {
        // Skips all work, including resetting the counter, when the list is empty.
        if (timers.items.size() != 0) {
            timers.changed = false;
            for (int i = 0; i < timers.items.size(); i++) {
                if (timers.items
                        .elementAt(i).marked)
                    timers.changeCount++;
            }

            // Both arrays are sized from the marked count gathered above, so ids and values line
            // up by index.
            int[] ids = new int[timers.changeCount];
            int[] values = new int[timers.changeCount];

            int index = 0;
            for (int i = 0; i < timers.items.size(); i++) {
                Item item = null;

                if ((item = timers.items
                        .elementAt(i)).marked) {
                    if (item.solid) {
                        timers.changed = true;
                        ids[index] = (int) item.packedId;
                    }
                    else
                        ids[index] = item.sprite;

                    // Throws ArithmeticException if the position does not fit in an int.
                    values[index] = Math.toIntExact(item.position);

                    index++;
                    // Clearing the mark means each item is sent only once until marked again.
                    item.marked = false;
                }
            }

            if (timers.changed) {
                PacketSender.get().sendTiles(
                        (byte) 0,
                        (byte) timers.changeCount, ids, 
                        values);
            }
            else {
                for (int i = 0; i < ids.length; i++) {
                    PacketSender.get().sendTileUpdate(
                            (byte) 1, ids, 
                            (short) -1, (byte) -1);
                }
            }

            // Reset so the next update counts from zero.
            timers.changeCount = 0;
        }
    }
}
