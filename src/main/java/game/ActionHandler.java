/*
 * Carries out a pending game action: clears the shared state's pending flag, then dispatches on
 * mode to a controller call, and for every positive mode returns to the previous screen.
 */
package game;

final class ActionHandler implements Action {
    private GameState state;
    
    ActionHandler(final GameState state) {
        this.state = state;
    }
    
    @Override
    public final void run() {
        // Cleared before dispatch, so the flag is already false while the controller call runs.
        this.state.pending = false;
        // Non-positive modes carry the action code negated; modes 3 and 5 are handled specially.
        if (this.state.mode <= 0) {
            // Example: mode -4 sends action code 4 with the stored argument.
            GameController.getInstance().sendAction((byte) -this.state.mode, this.state.argument);
        }
        else if (this.state.mode == 3) {
            GameController.getInstance().select(true, -1);
            Screens.show(Screens.previousScreen());
        }
        else if (this.state.mode == 5) {
            GameController.getInstance().sendTargetedAction((byte) this.state.argument, this.state.selection);
            Screens.show(Screens.previousScreen());
        }
        else {
            GameController.getInstance().sendSimpleAction(this.state.argument);
            Screens.show(Screens.previousScreen());
        }
    }
}
