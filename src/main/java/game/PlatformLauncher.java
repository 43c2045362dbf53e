package game;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;

final class PlatformLauncher implements Action {

    private final byte action;
    private final String url;

    PlatformLauncher(final byte action, final String url) {
        this.action = action;
        this.url = url;
    }

    // 0 shows a confirmation form, 1 opens the URL and exits, 2 opens the URL and closes the game
    @Override
    public final void run() {
        // Both confirmation layouts bind the confirm label to this dialog, so it is built once
        // before branching on the action code.
        final LinkCloseAction stateChanger = new LinkCloseAction(this.url);
        if (action == 0) {
            // When URLs can be opened directly, the open choice carries a PlatformLink; otherwise it gets
            // a BrowserLauncher holding the same URL.
            if (Game.canOpenUrl) {
                Dialogs.show(Texts.title(), null, new NamedBinding(Texts.confirmLabel(), stateChanger), new NamedBinding(Texts.openLabel(), new PlatformLink(url)));
                return;
            }
            Dialogs.show(Texts.title(), new NamedBinding(Texts.confirmLabel(), stateChanger), new NamedBinding("", stateChanger), new NamedBinding(Texts.openLabel(), new BrowserLauncher(this.url)));
        } else if (action == 1) {
            try {
                // If the platform reports no handler for the URL, the exception is swallowed, so
                // neither exit nor close runs and the game keeps going.
                TerrainMidlet.instance.platformRequest(url);
                TerrainMidlet.instance.notifyDestroyed();
            } catch (ConnectionNotFoundException ex) {}
        } else if (action == 2) {
            try {
                TerrainMidlet.instance.platformRequest(url);
                TerrainMidlet.quit();
            } catch (ConnectionNotFoundException e) {}
        }
    }

    /** The server's link message: byte action (0, 1 or 2 as above), UTF url. */
    static final byte LINK = 120;

    static void register() {
        Network.register(LINK, new Message());
    }

    /** Hands the server's link message to a PlatformLauncher. */
    static final class Message implements EventListener {
        public void update(PacketWriter p) {
            try {
                byte action = p.getInput().readByte();
                new PlatformLauncher(action, p.getInput().readUTF()).run();
            } catch (IOException e) {
            }
        }
    }
}
