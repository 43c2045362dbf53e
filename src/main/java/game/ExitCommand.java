/*
 * Action that ends the program by calling TerrainMidlet.quit when run.
 */
package game;

final class ExitCommand implements Action {
    ExitCommand() {
    }

    @Override
    public final void run() {
        TerrainMidlet.quit();
    }
}
