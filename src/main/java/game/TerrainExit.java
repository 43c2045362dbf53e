/*
 * Action that calls TerrainMidlet.quit when run, with no other work.
 */
package game;

final class TerrainExit
implements Action {
    @Override
    public final void run() {
        TerrainMidlet.quit();
    }
}
