package game;

final class OpenBoxAction implements Action {

	OpenBoxAction(GiftBoxScreen gift) {
		state = gift;
	}
	
	@Override
	public final void run() {
		// The log line is built but never written out.
		new StringBuffer("[ho] gift thu ").append(state.id).append(" = ").append(state.slotIds[state.id]);
        state.ticking = true;
        // Only phase 0 opens a box; other phases only start the ticking.
        if(state.phase == 0)
        {
            // An id whose slotIds entry is already -1 gets no new cell and no write, so each id is
            // written at most once until its entry is reset.
            if(state.slotIds[state.id] != -1)
            {
                state.slotIds[state.id] = -1;
                state.cells[state.id] = new GiftBox();
                state.cells[state.id].active = true;
                // The (byte) cast turns ids above 127 into negative values.
                GameController.getInstance().openGiftBox((byte)state.id);
            }
            // Counted even when the id was already handled.
            state.handledCount++;
        }
	}
	
	private GiftBoxScreen state;
}
