package game;

/** A task that copies the active menu into the pending menu. */
final class MenuSyncTask implements Task {

    /**
     * Assigns <code>Screens.current</code> (the open menu) to <code>Screens.previous</code>.
     */
    @Override
    public final void run() {
        // Both fields then refer to the same menu object; nothing is copied.
        Screens.previous = Screens.current;
    }
}
