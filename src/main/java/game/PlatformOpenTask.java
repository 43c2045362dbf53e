/*
 * Resets the screens' status, then hands the stored URL to the MIDlet's platformRequest; a URL the
 * device cannot open is ignored.
 */
package game;

import javax.microedition.io.ConnectionNotFoundException;

final class PlatformOpenTask implements Action {

    private final String url;

    PlatformOpenTask(final String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            Screens.resetStatus();
            TerrainMidlet.instance.platformRequest(url);
        } catch (ConnectionNotFoundException ignored) {
        }
    }
}
