package game;

public final class EntityUpdater extends ScreenView {
    private void updateCells() {
        if (pending.size() != 0) {
            Item item = takeNext();
            GameState state = TerrainMidlet.currentState;
            if (item != null) {
                Item other = state.grid.cells[item.index];
                // A linked item, or one with linkCount 1, is compared with itself, so every
                // difference below comes out zero.
                if (item.isLinked || item.linkCount == 1) {
                    other = item;
                }
                long[] vals = item.values;
                long[] otherVals = null;
                long[] extraVals = item.extraValues;
                long[] otherExtraVals = null;
                // The grid cell can be empty, leaving other null until the loop replaces it.
                if (other != null) {
                    otherVals = other.values;
                    otherExtraVals = other.extraValues;
                }
                for (int i = 0; i < 5; i++) {
                    long l = 0L;
                    long l1 = 0L;
                    if (item != null) {
                        l = vals[i];
                        l1 = extraVals[i];
                    }
                    long l2 = 0L;
                    long l3 = 0L;
                    if (other != null) {
                        l2 = otherVals[i];
                        l3 = otherExtraVals[i];
                    }
                    if (other != null) {
                        state.stateX[i] = l - l2;
                        state.stateY[i] = l1 - l3;
                    } else {
                        // With no item to compare against, a new Item is created and reused for
                        // the remaining slots, so the differences are taken against its values.
                        other = new Item();
                        for (int i1 = 0; i1 < 5; i1++) {
                            other.values[i] = 0L;
                            other.extraValues[i] = 0L;
                        }
                        otherVals = other.values;
                        state.stateX[i] = l - otherVals[i];
                        otherExtraVals = other.extraValues;
                        state.stateY[i] = l1 - otherExtraVals[i];
                    }

                    // Sign of each difference: 0 = none, 1 = positive, 2 = negative
                    if (state.stateX[i] == 0L) {
                        state.flagA[i] = 0L;
                    } else if (state.stateX[i] > 0L) {
                        state.flagA[i] = 1L;
                    } else {
                        state.flagA[i] = 2L;
                    }
                    if (state.stateY[i] == 0L) {
                        state.flagB[i] = 0L;
                    } else {
                        if (state.stateY[i] > 0L) {
                            state.flagB[i] = 1L;
                        } else {
                            state.flagB[i] = 2L;
                        }
                    }
                }
                rebuildIndex();
                // -1 is stored after the index is rebuilt.
                this.holder.lastIndex = -1;
            }
        }
        // Integer division happens first: total 10 gives 10 / 4 * 40 = 80.
        this.cursor = (this.total / 4 * 40);
        if (this.cursor < 0) {
            this.cursor = 0;
        }
        // The upper clamp runs last, so when total is 0 the limit is -40 and the cursor ends below
        // zero.
        if (this.cursor > this.total * 40 - 40) {
            this.cursor = this.total * 40 - 40;
        }
    }
}
