package game;

/** A task that copies the active menu into the pending menu. */
final class MenuSyncTask implements Action {

    /**
     * Assigns <code>MenuHelper.activeMenu</code> to <code>MenuHelper.pendingMenu</code>.
     */
    @Override
    public final void run() {
        // Both fields then refer to the same menu object; nothing is copied.
        MenuHelper.pendingMenu = MenuHelper.activeMenu;
    }
}
