/*
 * Action that switches the shared Game instance into mode 6.
 */
package game;

final class SceneSixCommand implements Action {
    @Override
    public final void run() {
        Game.getInstance().setMode(6);
    }
}
