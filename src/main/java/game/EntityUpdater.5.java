package game;

public final class EntityUpdater extends ScreenView {

    public void computeStats() {
        GameState s = TerrainMidlet.gameState;

        long[] allBase = new long[5];
        long[] allMod = new long[5];

        // An extra item of the target kind counts too when the current slot allows it
        Item extra = null;
        if (TerrainMidlet.slotFlags[TerrainMidlet.gameState.owner]) {
            for (int i = 0; i < entries.size(); i++) {
                Item it = (Item) entries.elementAt(i);
                // Only the first entry of the target kind is used.
                if (it.kind == GameState.TARGET_KIND) { extra = it; break; }
            }
        }

        // Collect base + mod from all equipped slots
        for (int i = 0; i < 5; i++) {
            Item eq = s.equipment.slots[i];
            if (eq == null) continue;
            for (int m = 0; m < 5; m++) {
                allBase[m] += eq.baseStats[m];
                allMod[m]  += eq.bonusStats[m];
            }
        }
        if (extra != null) {
            for (int m = 0; m < 5; m++) {
                allBase[m] += extra.baseStats[m];
                allMod[m]  += extra.bonusStats[m];
            }
        }

        // Final stats from the state's own values plus the summed item base and percentage bonuses
        results[0] = 1000L + s.values[0] * 10L
                          + allBase[0] * 10L;
        // The percentage bonus applies to 1000 plus the state's own value only, not to the item
        // base part. Example: values 20, allMod 15 adds 1020 * 15 / 100 = 153.
        results[0] += (1000L + s.values[0])
                             * allMod[0] / 100L;

        long weight = Calc.resolve(s.owner).weight;
        long spdBase = allBase[1]
                     + s.values[1];
        long defBase = allBase[2]
                     + s.values[2];
        long atkBase = allBase[3]
                     + s.values[3];
        long eleBase = allBase[4]
                     + s.values[4];

        // Integer division truncates: spdBase / 3 drops the remainder, so spdBase 10 adds 3.
        // Example: weight 50, spdBase 30, allMod 20 gives 50 * (10 + 100 + 20) / 100 = 65.
        results[1] = weight * (spdBase / 3L + 100L + allMod[1]) / 100L;
        results[2] = defBase * 10L;
        // The bonus is taken from the already scaled value, so defBase 12 with allMod 25 gives 120
        // + 30 = 150.
        results[2] += results[2] * allMod[2] / 100L;
        results[3] = atkBase * 10L;
        results[3] += results[3] * allMod[3] / 100L;
        results[4] = eleBase * 10L;
        results[4] += results[4] * allMod[4] / 100L;
    }

}
