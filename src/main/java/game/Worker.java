package game;

import java.io.PrintStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * класс устанавливает соединение с сервером в отдельном потоке
 */
final class Worker
implements Runnable {
    private final int port;
    private final String host;
    final SocketClient menu;

    Worker(SocketClient menu, String host, int port) {
        this.menu = menu;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        // Cleared before connecting so the catch block can tell whether a retry was requested
        // while this attempt was in progress.
        Status.closing = false;
        PrintStream out = System.out;
        new StringBuffer("Connect: ").append(this.host).append(":").append(this.port);
        // The watchdog is started before the blocking open, since Connector.open can hang and only
        // another thread can react to that.
        Thread thread = new Thread(new Watchdog(this));
        thread.start();
        this.menu.running = true;
        Thread.currentThread().setPriority(1);
        this.menu.started = true;
        try {
            int n = this.port;
            String string = this.host;
            SocketClient.setConnection(this.menu, (SocketConnection)Connector.open("socket://" + string + ":" + n));
            SocketClient.setOutput(this.menu, SocketClient.getConnection(this.menu).openDataOutputStream());
            this.menu.stream = SocketClient.getConnection(this.menu).openDataInputStream();
            new Thread(SocketClient.getReceiver(this.menu)).start();
            this.menu.senderThread = new Thread(this.menu.sender = new PacketSender(this.menu));
            this.menu.senderThread.start();
            // The first packet goes out only after both streams and the receiver and sender
            // threads exist.
            SocketClient.write(this.menu, new PacketWriter((byte) -27));
            // Cleared here on success; on failure closeOutput clears it.
            this.menu.running = false;
            this.menu.network.open();
        }
        catch (Exception e) {
            // The pause lets another thread set the retry flag before it is checked.
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException e1) {
                // empty catch block
            }
            if (!Status.closing) {
                PrintStream out1 = System.out;
                new StringBuffer("cannot connect to ").append(this.host).append(":").append(this.port);
                if (this.menu.network != null) {
                    this.menu.closeOutput();
                    this.menu.network.close();
                }
            }
        }
    }
}
