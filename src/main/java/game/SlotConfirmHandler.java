package game;

/** OK of SlotRunner's prompt: the typed text becomes the chosen slot's value (ApplySettingsAction). */
final class SlotConfirmHandler implements Action {
    private final SlotRunner runner;

    SlotConfirmHandler(SlotRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        // Wraps the runner's target at run time, so the slot chosen at that moment is the one
        // edited.
        new ApplySettingsAction(new ValueEditor(runner.target)).run();
    }
}
