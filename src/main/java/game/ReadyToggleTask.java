package game;

final class ReadyToggleTask implements Action {
    private GameCanvas canvas;

    ReadyToggleTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        // The press is ignored while a wait is counting down.
        if (canvas.pendingCount == 0) {
            boolean ready;
            // ready is true when the selected slot is not ready; it is reused below to refresh the
            // HUD.
            if (ready = !((Slot) canvas.slots.elementAt(canvas.currentIndex)).ready) {
                // Below the required level: show a message instead of continuing
                if (TerrainMidlet.gameState.level < canvas.minimumLevel) {
                    Dialogs.showMessage(Texts.messageForLevel());
                    return;
                }

                // Starts a 30-count wait; run does nothing again until pendingCount returns to
                // zero.
                canvas.pendingCount = 30;
            }

            // The hint, state and menu refresh in both directions. Unreadying skips the level
            // check and the wait.
            canvas.hintText = Texts.statusText();
            canvas.setReady(ready);
            canvas.updateMenu();
        }
    }
}
