/*
 * Turns the current phase or state and a list position into a controller call, returning to the
 * previous screen afterwards except for action sends. runStep reads phase and cursor, while
 * advance reads state and index and also stops when index is negative.
 */
package game;

public final class StepRunner extends BaseStepper {
    protected final void runStep() {
        this.running = true;
        if (this.phase != 2 && this.phase != 3) {
            if (this.phase <= 0) {
                // A non-positive phase is negated into the action code, so phase -3 sends code 3
                // with cursor plus one.
                GameController.getInstance().sendAction((byte) -this.phase, this.cursor + 1);
            } else if (this.phase == 5) {
                GameController.getInstance().sendTargetedAction((byte) (this.cursor + 1), TerrainMidlet.gameState.selection);
                Screens.show(Screens.previousScreen());
            } else {
                GameController.getInstance().sendSimpleAction(this.cursor + 1);
                Screens.show(Screens.previousScreen());
            }
        }
    }

    private void advance() {
        ready = true;
        // States 2 and 3 send nothing, yet ready is already set.
        if (state == 2 || state == 3 || index < 0) return;
        if (state <= 0) {
            GameController.getInstance().sendAction((byte) -state, index - 1);
        } else if (state == 5) {
            // state 5 sends the entry together with the configured target
            GameController.getInstance().sendTargetedAction((byte) (index - 1), TerrainMidlet.gameState.selection);
            Screens.show(Screens.previousScreen());
        } else {
            GameController.getInstance().select(index - 1);
            Screens.show(Screens.previousScreen());
        }
    }
}
