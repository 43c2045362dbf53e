/*
 * Action that tells the shared game instance to finish.
 */
package game;

final class OptionsFinishTask
        implements Action {
    @Override
    public final void run() {
        Game.instance.finish();
    }
}
