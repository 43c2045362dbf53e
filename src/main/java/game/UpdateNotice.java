package game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * The new-version notice (message 112): the wrapped text, "Bắt đầu" that closes it and "Tải game".
 */
public final class UpdateNotice extends BaseCanvas implements EventListener {
    /**
     * The message id this screen is registered under.
     */
    static final byte NOTICE = 112;

    public static UpdateNotice instance;

    public static String statusText;
    public static String noticeText;
    private static String[] lines;

    public final void initMenu() {
        // Wraps the notice text to the screen width minus 30 pixels; paint skips drawing lines
        // until this has run.
        UpdateNotice.lines = Fonts.normal.wrap(UpdateNotice.noticeText, Config.screenWidth - 30);
        // Wrapping happens here, before open, so the first paint already has lines.
        leftKey = button(Texts.startLabel(), null);
        rightKey = new NamedBinding("Tải game", new StartAction());
    }
    
    @Override
    public final void paint(Graphics g) {
        Backdrop.paint(g);
        if (UpdateNotice.lines != null) {
            for (int i = 0; i < UpdateNotice.lines.length; ++i) {
                // Lines start 30 pixels down and sit 20 pixels apart, each centred horizontally.
                Fonts.normal.drawString(g, UpdateNotice.lines[i], Config.screenWidth / 2, 30 + i * 20, 2);
            }
        }
        // Called after the text so the base canvas draws over it.
        super.paint(g);
    }

    @Override
    public final void onHide() {
    }
    

    static void register() {
        instance = new UpdateNotice();
        // Each call makes a new instance and registers it in place of the last one.
        Network.register(NOTICE, instance);
    }

    /** Message 112: UTF text; the notice opens over the current screen. */
    public final void update(PacketWriter p) {
        try {
            // Order matters: the text is read, then wrapped by initMenu, then shown. If the read
            // fails, nothing opens and noticeText keeps its old value.
            UpdateNotice.noticeText = p.getInput().readUTF();
            initMenu();
            open();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
