/*
 * When run, passes the panel's old slot counts to the battle screen, resets them to the configured
 * limit, clears the flags and closes dialogs.
 */
package game;

final class SlotInitializer implements Action {

	private AbilityPanel panel;

	SlotInitializer(AbilityPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		// Must run before the next line, which overwrites these counts.
		BattleScreen.instance.setSlots(AbilityPanel.slotCounts(panel));
		AbilityPanel.setSlotCounts(panel,
				TerrainMidlet.slotConfig
						.limit);
		for (int i = 0; i < 5; i++)
			panel.slotFlags[i] = 0;
		// With a limit of zero or less, the active markers keep their earlier values.
		if ((TerrainMidlet.slotConfig
				.limit > 0L))
			for (int i = 0; i < 5; i++)
				panel.slotActive[i] = 1;
		for (int i = 0; i < 5; i++) {
			// The flags are zeroed again; the counts keep the limit.
			panel.slotFlags[i] = 0;
		}
		Dialogs.close();
	}
}
