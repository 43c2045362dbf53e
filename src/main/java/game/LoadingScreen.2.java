package game;

import javax.microedition.lcdui.Graphics;

public final class LoadingScreen extends BaseCanvas {

    public static LoadingScreen instance;

    public static String statusText;
    public static String loadingText;
    private static String[] menuLabels;

    public final void initMenu() {
        // Wraps the loading text to the screen width minus 30 pixels; paint skips drawing lines
        // until this has run.
        LoadingScreen.menuLabels = Util.wrap(LoadingScreen.loadingText, Screen.width - 30);
        startButton = new NamedBinding(Text.startLabel(), new ExitAction());
        downloadButton = new NamedBinding("Tải game", new StartAction());
    }
    
    @Override
    public final void paint(Graphics g) {
        Backdrop.paint(g);
        if (LoadingScreen.menuLabels != null) {
            for (int i = 0; i < LoadingScreen.menuLabels.length; ++i) {
                // Lines start 30 pixels down and sit 20 pixels apart, each centred horizontally.
                Util.drawText(g, LoadingScreen.menuLabels[i], Screen.width / 2, 30 + i * 20, 2);
            }
        }
        // Called after the text so the base canvas draws over it.
        super.paint(g);
    }

    @Override
    public final void onHide() {
    }
    
}
