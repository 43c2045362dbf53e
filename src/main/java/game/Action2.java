package game;

/** The second entry of the model menu: the options menu (OptionsMenu). */
final class Action2 implements Action {
    Action2() {
    }

    @Override
    public final void run() {
        new OptionsMenu().run();
    }
}
