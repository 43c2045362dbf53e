package game;

/** The sound page's Back key: takes the options screen back to its list. */
final class SoundBackAction implements Action {
    private final SoundScreen task;

    SoundBackAction(SoundScreen task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Returns the options screen to its list instead of closing it.
        task.screen.back();
    }
}
