/*
 * Action that resets the given ability panel, then clears BattleScreen's static abilityOpen flag,
 * shared by every instance.
 */
package game;

final class FlagResetter implements Action {
    private AbilityPanel abilityPanel;

    FlagResetter(AbilityPanel panel) {
        this.abilityPanel = panel;
    }

    @Override
    public final void run() {
        abilityPanel.reset();
        BattleScreen.abilityOpen = false;
    }
}
