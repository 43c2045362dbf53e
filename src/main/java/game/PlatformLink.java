package game;

import javax.microedition.io.ConnectionNotFoundException;

final class PlatformLink implements Action {
    private final String url;

    PlatformLink(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        // Hands the URL to the platform and exits; if the platform cannot open it, nothing happens.
        try {
            // The exit call sits inside the try, so when the platform throws for an unopenable URL
            // the application keeps running.
            TerrainMidlet.instance.platformRequest(this.url);
            TerrainMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ignore) {}
    }
}
