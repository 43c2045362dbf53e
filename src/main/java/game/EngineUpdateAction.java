/*
 * Calls Engine.update once each time this action is run.
 */
package game;

final class EngineUpdateAction implements Action {
    @Override
    public final void run() {
        Engine.update();
    }
}
