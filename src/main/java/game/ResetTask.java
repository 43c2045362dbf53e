/*
 * Runs as an Action that sets the shared Settings.resetPending flag to 1.
 */
package game;

final class ResetTask
implements Action {
    @Override
    public final void run() {
        Settings.resetPending = 1;
    }
}
