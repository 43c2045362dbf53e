package game;

import java.util.Vector;

public final class MenuScreen extends BaseScreen {

    @Override
    public final void onEnter() {
        Resources.load();
        refresh();
    }

    @Override
    public final void onEvent(BaseScreen evt) {
        // A pending event resets cursor, scroll and offset before the base class handles it.
        if (hasPendingEvent) {
            cursor = 0;
            scroll = 0;
            offset = 0;
        }
        super.onEvent(evt);
        for (int i = 0; i < slots.size(); i++) {
            Painter.instance().draw(((Slot) slots.elementAt(i)).icon);
        }
    }

    public final void setSlots(int selectedIdx, Vector newSlots) {
        slotIndex   = selectedIdx;
        slots        = newSlots;
        offset       = 0;
        if (slotOffset < 0) slotOffset = 0;

        if (!isActive()) {
            if (Input.focus instanceof GameCanvas) {
                soundManager2     = focusTarget;
            } else {
                soundManager2     = defaultTarget;
            }
            if (selectedIdx == 2) {
                soundManager3 = new MenuItem(
                    "Menu",
                    new ResumeAction(this));
            } else {
                soundManager3 = soundManager;
            }
            cancelItem = new MenuItem(
                Text.menu_back(),
                new ExitAction(this));
        }
        // Row height is 40, or 70 when selectedIdx is 5.
        tabY = 40 + (selectedIdx == 5 ? 30 : 0);
        // Scroll range is the total slot height minus the space left for the list, plus a 10
        // margin. For example, 4 slots at tabY 40 give 160 before the subtraction.
        slotOffset = slots.size() * tabY
                - (Input.muteLabelWidth
                - (BaseScreen.width * 2 + BaseScreen.height))
                + 10;
        // Clamp again after recomputing, so slotOffset never goes negative when the slots fit in
        // the visible space.
        if (slotOffset < 0) slotOffset = 0;
    }
}
