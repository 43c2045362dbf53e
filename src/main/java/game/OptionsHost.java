package game;

/** The options' host: their store and the screen they were opened over (SaveOptionsTask returns to it). */
class OptionsHost extends OptionsLoader {
    BaseScreen screen;

    /** Every option of the host back to its default, stored. */
    static void reset(OptionsHost host) {
        // Delegates to the shared store, whose reset also writes both the sound and options
        // records.
        host.source.reset();
    }
}
