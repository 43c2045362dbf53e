/*
 * Opens a socket to the given host and port on its own thread, gives its data streams to the
 * SocketClient, and starts the client's receiver and a new PacketSender thread. It then writes an
 * opening packet and tells the network it is open. Any exception, including a failed open, leads
 * after a half-second pause to closing the output and the network, unless Status.closing was set
 * meanwhile.
 */
package game;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * This class connects to the server in a separate thread
 */
final class Worker
implements Runnable {
    private final int port;
    private final String host;
    final SocketClient client;

    Worker(SocketClient client, String host, int port) {
        this.client = client;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        // Reset so that a failure in this attempt is handled by the catch below rather than
        // treated as a shutdown.
        Status.closing = false;
        new Thread(new Watchdog(this)).start();
        this.client.running = true;
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        this.client.started = true;
        try {
            SocketClient.setConnection(this.client, (SocketConnection)Connector.open("socket://" + this.host + ":" + this.port));
            SocketClient.setOutput(this.client, SocketClient.getConnection(this.client).openDataOutputStream());
            this.client.stream = SocketClient.getConnection(this.client).openDataInputStream();
            new Thread(SocketClient.getReceiver(this.client)).start();
            this.client.senderThread = new Thread(this.client.sender = new PacketSender(this.client));
            this.client.senderThread.start();
            SocketClient.write(this.client, new PacketWriter((byte) -27));
            // Cleared here on success; on failure closeOutput clears it.
            this.client.running = false;
            this.client.network.open();
        }
        catch (Exception e) {
            try {
                // The pause gives a concurrent shutdown time to set Status.closing, which the
                // check below then sees.
                Thread.sleep(500L);
            }
            catch (InterruptedException e1) {
                // empty catch block
            }
            if (!Status.closing) {
                if (this.client.network != null) {
                    this.client.closeOutput();
                    this.client.network.close();
                }
            }
        }
    }
}
