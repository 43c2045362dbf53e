/*
 * Sends a tile update with code 2 and no tile array, returns to the previous screen, then zeroes
 * the held view's scroll position and target.
 */
package game;

final class DisplayHolder
implements Action {
    private TileScrollView display;

    DisplayHolder(TileScrollView d) {
        this.display = d;
    }

    @Override
    public final void run() {
        GameController.getInstance().sendTileUpdate((byte)2, (int[])null, (short)-1, (byte)-1);
        Screens.show(Screens.previousScreen());
        this.display.scrollPos = 0;
        this.display.scrollTarget = 0;
    }
}
