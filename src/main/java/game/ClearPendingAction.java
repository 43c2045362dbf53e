/*
 * Clears Game.pending, also closing dialogs when the engine is enabled.
 */
package game;

final class ClearPendingAction implements Action
{
    @Override
    public final void run() {
        Game.pending = null;
        if (Engine.enabled) {
            Dialogs.close();
        }
    }
}
