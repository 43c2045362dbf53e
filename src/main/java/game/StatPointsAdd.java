package game;

final class StatPointsAdd implements Updatable
{
    private ImageAtlas atlas;

    StatPointsAdd(ImageAtlas atlas) {
        this.atlas = atlas;
    }

    @Override
    public void run() {
        try {
            // A null value skips the update entirely.
            if (atlas.version() != null) {
                // An empty value advances by a single unit
                if ("".equals(atlas.version())) {
                    if (TerrainMidlet.timer.remaining > 0L) {
                        atlas.counts[atlas.index]++;
                        TerrainMidlet.timer.remaining -= 1L;
                        atlas.sums[atlas.index] += 1L;
                        atlas.seen[atlas.index] = 1;
                    }
                    // Runs even when nothing was taken, so the five slots are cleared on every
                    // update once remaining is zero.
                    if (TerrainMidlet.timer.remaining == 0L) {
                        for (int i = 0; i < 5; i++) {
                            atlas.slots[i] = 0;
                        }
                    }
                }
                else {
                    // A non-empty value must parse as a short; anything else throws and is caught
                    // below, leaving all state unchanged. A negative value is not applied.
                    final short points = Short.parseShort(atlas.version());
                    // The whole amount is applied or none of it: with 3 remaining, a value of 5
                    // changes nothing.
                    if (points >= 0 && TerrainMidlet.timer.remaining >= points) {
                        atlas.counts[atlas.index] += points;
                        TerrainMidlet.timer.remaining -= points;
                        atlas.sums[atlas.index] += points;
                        atlas.seen[atlas.index] = 1;
                    }
                    if (TerrainMidlet.timer.remaining == 0L) {
                        for (int j = 0; j < 5; j++) {
                            atlas.slots[j] = 0;
                        }
                    }
                }
            }
        }
        catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }
}
