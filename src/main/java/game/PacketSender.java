/*
 * Callers queue packets, and a thread running this Runnable writes them out oldest first through
 * the connection while it is started, holding them while it is not encrypted.
 */
package game;

import java.util.Vector;

final class PacketSender implements Runnable {
    private final Vector packets;
    private SocketClient   connection;

    public PacketSender(SocketClient connection) {
        this.connection = connection;
        this.packets = new Vector();
    }

    public final void send(PacketWriter packet) {
        this.packets.addElement(packet);
    }

    @Override
    public final void run() {
        try {
            while (this.connection.started) {
                if (this.connection.encrypted) {
                    while (this.packets.size() > 0) {
                        SocketClient.write(this.connection,
                                         (PacketWriter) this.packets.elementAt(0));
                        // The packet is removed only after it is written, so a write that throws
                        // leaves it queued and ends the loop.
                        this.packets.removeElementAt(0);
                    }
                }

                try {
                    Thread.sleep(10L);
                }
                catch (InterruptedException e) {}
            }
        }
        catch (Exception e) {}
    }
}
