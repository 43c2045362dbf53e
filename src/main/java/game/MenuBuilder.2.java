package game;

import java.util.Vector;

final class MenuBuilder
implements Task {
    private MenuSource source;

    MenuBuilder(MenuSource menuSource) {
        this.source = menuSource;
    }

    @Override
    public final void update() {
        Vector<MenuItem> vector = new Vector<MenuItem>();
        // Lists every slot except the current one and those without an id
        for (int i = 0; i < this.source.slots.size(); ++i) {
            Slot slot;
            // Slot matching the current one's id is left out, so the menu never offers a switch to
            // itself.
            if ((slot = (Slot)this.source.slots.elementAt(i)).id == TerrainMidlet.current.id) continue;
            // Id -1 marks an empty slot; it gets no entry.
            if (slot.id == -1) continue;
            vector.addElement(new MenuItem(slot.name, new SlotAction(slot)));
        }
        ItemStore.menu.show(vector, 0);
    }
}
