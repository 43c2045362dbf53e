/*
 * Starts the canvas tick loop again unless its thread is still alive.
 */
package game;

final class ConfigStarter implements Action {
    @Override
    public final void run() {
        Config.shared.start();
    }
}
