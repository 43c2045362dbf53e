/*
 * Action that switches the shared Game instance into mode 8.
 */
package game;

final class SceneEightCommand implements Action {
    @Override
    public final void run() {
        Game.getInstance().setMode(8);
    }
}
