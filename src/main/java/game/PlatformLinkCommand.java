/*
 * Action that resets the game, asks the platform to open the stored URL, then ends the MIDlet;
 * ConnectionNotFoundException skips the ending, leaving the MIDlet running.
 */
package game;

import javax.microedition.io.ConnectionNotFoundException;

final class PlatformLinkCommand implements Action {
    private final String url;

    PlatformLinkCommand(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            Engine.resetGame();
            TerrainMidlet.instance.platformRequest(url);
            TerrainMidlet.instance.notifyDestroyed();
        }
        catch (ConnectionNotFoundException e) {
            ;
        }
    }
}
