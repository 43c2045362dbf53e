/*
 * Action whose run ends the application through the midlet's static quit.
 */
package game;

final class MidletExit implements Action {

    @Override
    public final void run() {

        TerrainMidlet.quit();
    }
}
