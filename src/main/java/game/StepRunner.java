package game;

public final class StepRunner extends BaseStepper {
    protected final void runStep() {
        this.running = true;
        // Phases 2 and 3 only set running and dispatch nothing.
        if (this.phase != 2 && this.phase != 3) {
            if (this.phase <= 0) {
                // For phase zero or below, the negated phase becomes the byte code, e.g. phase -4
                // writes code 4; cursor is shifted to one-based.
                Engine.currentTask().write((byte) -this.phase, this.cursor + 1);
            } else if (this.phase == 5) {
                Engine.currentTask().apply((byte) (this.cursor + 1), Settings.current.selection.value);
                Screen.show(Config.value());
            } else {
                Engine.currentTask().runPhase(this.cursor + 1);
                Screen.show(Config.value());
            }
        }
    }
}
