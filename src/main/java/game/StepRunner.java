package game;

public final class StepRunner extends BaseStepper {
    protected final void runStep() {
        this.running = true;
        // Phases 2 and 3 only set running and dispatch nothing.
        if (this.phase != 2 && this.phase != 3) {
            if (this.phase <= 0) {
                // For phase zero or below, the negated phase becomes the byte code, e.g. phase -4
                // writes code 4; cursor is shifted to one-based.
                GameController.getInstance().sendAction((byte) -this.phase, this.cursor + 1);
            } else if (this.phase == 5) {
                GameController.getInstance().sendTargetedAction((byte) (this.cursor + 1), TerrainMidlet.gameState.selection);
                Screens.show(Screens.previous);
            } else {
                GameController.getInstance().sendSimpleAction(this.cursor + 1);
                Screens.show(Screens.previous);
            }
        }
    }
}
