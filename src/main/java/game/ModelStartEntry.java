package game;

/** The first entry of the model menu: the start prompt, then the game (StartAction, MenuStartAction). */
final class ModelStartEntry implements Action {
    /**
     * The menu argument is not kept; each run builds a new prompt.
     */
    ModelStartEntry(ModelMenu menu) {
    }

    @Override
    public final void run() {
        new StartAction(new MenuStartAction()).run();
    }
}
