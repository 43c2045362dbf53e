package game;

final class ModeInitializer implements Updatable
{
    @Override public final void run()
    {
        // Every update resets the mode count to two.
        Settings.modeCount = 2;
    }

	/** Whether an item of this key is worn (its slot is then taken from the worn part; EquipmentScreen.addToInventory). */
	static boolean needsSlot(int key) {
		return EquipmentScreen.needsSlot(key);
	}

	static byte createSlot(int materialId) {
		return EquipmentScreen.createSlot(materialId);
	}
}
