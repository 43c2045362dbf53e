package game;

final class ModeInitializer implements Action
{
    @Override public final void run()
    {
        // Every update resets the mode count to two.
        Settings.modeCount = 2;
    }

	/** Whether an item of this key is worn (its slot is then taken from the worn part; EntityUpdater.addToInventory). */
	static boolean needsSlot(int key) {
		return EntityUpdater.needsSlot(key);
	}

	static byte createSlot(int materialId) {
		return EntityUpdater.createSlot(materialId);
	}
}
