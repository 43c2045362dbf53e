package game;

/** The first entry of the model menu: the start prompt, then the game (StartAction, MenuStartAction). */
final class Action1 implements Action {
    Action1(ModelMenu menu) {
    }

    @Override
    public final void run() {
        new StartAction(new MenuStartAction()).run();
    }
}
