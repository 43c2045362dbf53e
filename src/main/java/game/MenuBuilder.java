package game;

import java.util.Vector;

final class MenuBuilder
implements Action {
    private HomeScreen source;

    MenuBuilder(HomeScreen menuSource) {
        this.source = menuSource;
    }

    @Override
    public final void run() {
        Vector vector = new Vector();
        // Lists every slot except the current one and those without an id
        for (int i = 0; i < this.source.slots.size(); ++i) {
            Slot slot;
            // Slot matching the current one's id is left out, so the menu never offers a switch to
            // itself.
            if ((slot = (Slot)this.source.slots.elementAt(i)).chipId == this.source.playerId) continue;
            // Id -1 marks an empty slot; it gets no entry.
            if (slot.chipId == -1) continue;
            vector.addElement(new NamedBinding(slot.name, new SlotTask(slot)));
        }
        // The player's own seat starts the round once it is ready.
        if (this.source.mySeat >= 0 && this.source.mySeat < this.source.slots.size()) {
            vector.addElement(new NamedBinding("B\u1eaft \u0111\u1ea7u", new SlotTask((Slot) this.source.slots.elementAt(this.source.mySeat))));
        }
        vector.addElement(new NamedBinding(Texts.refreshLabel(), new RoomCommand(this.source, 3)));
        vector.addElement(new NamedBinding(Texts.leaveLabel(), new RoomCommand(this.source, 6)));
        Screens.show(vector, 0);
    }
}
