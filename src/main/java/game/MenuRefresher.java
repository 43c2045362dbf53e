package game;

/** Refreshes the screen layout and the settings state. */
final class MenuRefresher implements Action {
    @Override
    public final void run() {
        // Layout is refreshed before the settings state is updated.
        Screen.refreshLayout();
        Settings.apply();
    }
}
