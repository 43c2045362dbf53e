package game;

/** The second entry of the model menu: the options menu (OptionsMenu). */
final class ModelOptionsEntry implements Action {
    ModelOptionsEntry() {
    }

    @Override
    public final void run() {
        // Same target as MatchConfigurator: a new OptionsMenu on every run.
        new OptionsMenu().run();
    }
}
