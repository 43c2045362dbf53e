/*
 * Spends points from the shared pool in TerrainMidlet.statPoints.remaining on the entry at
 * atlas.index, using the amount typed into atlas. Each spend adds the same amount to counts and
 * sums for that index and sets seen; once the pool is empty, the first five slots are zeroed.
 */
package game;

final class StatPointsAdd implements Action
{
    /**
     * run writes these arrays in place, so atlas.index must be within them and slots must hold at
     * least five entries.
     */
    private StatPoints atlas;

    StatPointsAdd(StatPoints atlas) {
        this.atlas = atlas;
    }

    @Override
    public void run() {
        try {
            // A null typed value makes run do nothing.
            if (atlas.typedValue() != null) {
                // An empty value advances by a single unit
                if ("".equals(atlas.typedValue())) {
                    if (TerrainMidlet.statPoints.remaining > 0L) {
                        atlas.counts[atlas.index]++;
                        TerrainMidlet.statPoints.remaining -= 1L;
                        atlas.sums[atlas.index] += 1L;
                        atlas.seen[atlas.index] = 1;
                    }
                    // This check runs even when nothing was spent, so an already empty pool clears
                    // slots on every run.
                    if (TerrainMidlet.statPoints.remaining == 0L) {
                        for (int i = 0; i < 5; i++) {
                            atlas.slots[i] = 0;
                        }
                    }
                }
                else {
                    // A non-empty value must parse as a short; anything else throws and is caught
                    // below, leaving all state unchanged. A negative value is not applied.
                    final short points = Short.parseShort(atlas.typedValue());
                    // Typing "0" passes this check and sets seen without changing any totals. With
                    // remaining 3, typing "5" changes nothing, while typing "3" spends all three
                    // and then clears slots.
                    if (points >= 0 && TerrainMidlet.statPoints.remaining >= points) {
                        atlas.counts[atlas.index] += points;
                        TerrainMidlet.statPoints.remaining -= points;
                        atlas.sums[atlas.index] += points;
                        atlas.seen[atlas.index] = 1;
                    }
                    if (TerrainMidlet.statPoints.remaining == 0L) {
                        for (int j = 0; j < 5; j++) {
                            atlas.slots[j] = 0;
                        }
                    }
                }
            }
        }
        catch (NumberFormatException ex) {
            // A parse failure is only printed and is not reported back to the caller.
            ex.printStackTrace();
        }
    }
}
