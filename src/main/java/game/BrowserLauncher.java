package game;

import javax.microedition.io.ConnectionNotFoundException;

final class BrowserLauncher implements Action
{
    private final String url;
    
    BrowserLauncher(final String url)
    {
        this.url = url;
    }
    
    @Override
    public final void run()
    {
        try
        {
            // Hand the URL to the platform, which opens it in the device browser.
            Screens.resetStatus();
            // If the platform cannot handle the URL, the exception is swallowed after the status
            // was already reset.
            TerrainMidlet.instance.platformRequest(url);
        }
        catch (ConnectionNotFoundException e)
        {
        }
    }
}
