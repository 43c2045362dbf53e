package game;

final class StateInitializer
implements Action {
    @Override
    public final void run() {
        // Sends the byte before the local state reset.
        GameController.getInstance().sendByte((byte) 100);
        GameState.getInstance().active = true;
        GameState.getInstance().amount = 100;
        GameState.getInstance().progress = 0;
        GameState.getInstance().elapsed = 0;
        // Set last so the reset values are in place first.
        GameState.getInstance().changed = true;
    }
}
