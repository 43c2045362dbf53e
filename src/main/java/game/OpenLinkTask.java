package game;

import javax.microedition.io.ConnectionNotFoundException;

final class OpenLinkTask implements Action {
    @Override
    public final void run() {
        try {
            // The game quits only when the platform accepts the request; a refused link leaves it
            // running.
            TerrainMidlet.instance.platformRequest(ConstantsImpl.storeUrl);
            TerrainMidlet.quit();
        } catch (ConnectionNotFoundException e) {
            // The platform cannot open the link; stay in the game
        }
    }
}
