/*
 * Calls Engine.init() when run as an Action, and does nothing else.
 */
package game;

final class EngineInitTask
        implements Action {
    @Override
    public final void run() {
        Engine.init();
    }
}
