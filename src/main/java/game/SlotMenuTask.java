package game;

import java.util.Vector;

/** Task that shows a menu of the character's saved slots. */
final class SlotMenuTask implements Task {

    private CharacterData character;

    SlotMenuTask(CharacterData character) {
        this.character = character;
    }

    /**
     * Opens the slot list, skipping slots whose kind matches the current
     * state's kind or is -1.
     */
    @Override
    public final void run() {
        Vector slots = new Vector();
        for (int i = 0; i < this.character.slots.size(); i++) {
            GameState state = (GameState) this.character.slots.elementAt(i);
            // Slots of kind -1 and slots sharing the current state's kind are left out, so the
            // menu never offers the active state; an empty result still opens the menu.
            if (state.kind != TerrainMidlet.currentState.kind && state.kind != -1) {
                slots.addElement(new NamedBinding(state.name, new SlotBinder(state)));
            }
        }
        // Index 0 preselects the first listed slot.
        MenuHelper.show(slots, 0);
    }
}
