package game;

/** What the options are loaded from: the store (source) that LoadOptionsTask reloads. */
class OptionsLoader {
    /** The store the options are read from and written to. */
    final OptionsStore source = OptionsStore.getInstance();
}
