/*
 * Action that empties Screens.overlays, dropping every overlay at once.
 */
package game;

final class PageClearer
        implements Action {
    @Override
    public final void run() {
        Screens.overlays.removeAllElements();
    }
}
