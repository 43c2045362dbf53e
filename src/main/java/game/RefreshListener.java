/*
 * Action whose run only triggers a GameState refresh.
 */
package game;

final class RefreshListener implements Action {
    @Override
    public final void run() {
        GameState.refresh();
    }
}
