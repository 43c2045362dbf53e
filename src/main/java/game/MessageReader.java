/*
 * Reads framed messages from a socket client's stream on its own thread and hands each one to the
 * client's network dispatcher. Command 90 frames carry a four-byte length and are never decoded.
 * Other frames carry a two-byte length; once encryption is on, their command, length and payload
 * bytes each pass through SocketClient.decode. Command -27 installs the stream key instead of
 * being dispatched. The loop runs while source.started holds, and any stream failure ends it and
 * reports the lost connection.
 */
package game;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

final class MessageReader implements Runnable {

    private SocketClient source;

    MessageReader(SocketClient source) {
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            while (source.started) {
                byte command = source.stream.readByte();
                if (source.encrypted)
                    command = SocketClient.decode(source, command);

                byte[] bytes;
                // The command byte has already been decoded here, so an encrypted 90 is matched
                // after decoding.
                if (command == 90) {
                    int length = source.stream.readInt();
                    if (length < 0)
                        throw new IOException("Invalid message length " + length);
                    // The buffer is capped at 8192 bytes, so a large declared length is not
                    // allocated up front; a length of zero yields an empty array.
                    byte[] chunk = new byte[Math.min(length, 8192)];
                    ByteArrayOutputStream received = new ByteArrayOutputStream(chunk.length);
                    int total = 0;
                    while (total < length) {
                        int n = source.stream.read(chunk, 0, Math.min(chunk.length, length - total));
                        if (n == -1)
                            throw new EOFException();
                        received.write(chunk, 0, n);
                        total += n;
                    }
                    bytes = received.toByteArray();

                    // The extra 5 counts the command byte and the four length bytes.
                    source.bytesRead += total + 5;
                } else {
                    int length;
                    if (source.encrypted) {
                        byte highByte = source.stream.readByte(),
                                lowByte = source.stream.readByte();
                        // The decoded high and low bytes form an unsigned big-endian length; for
                        // example, 0x01 and 0x02 give 258.
                        length = (SocketClient.decode(source, highByte) & 255) << 8
                                | SocketClient.decode(source, lowByte) & 255;
                    } else
                        length = source.stream.readUnsignedShort();
                    bytes = new byte[length];
                    int n = 0, total = 0;
                    // A read that returns 0 simply loops again.
                    while (n != -1 && total < length)
                        if ((n = source.stream.read(bytes, total, length - total)) > 0)
                            total += n;
                        else if (n == -1)
                            throw new EOFException();
                    source.bytesRead += total + 5;

                    if (source.encrypted)
                        for (int index = 0; index < bytes.length; index++)
                            bytes[index] = SocketClient.decode(source, bytes[index]);
                }

                StreamBuffer packet = new StreamBuffer(command, bytes);
                try {
                    new StringBuffer("Receive Message command=").append(packet.command);

                    // Command -27 carries the stream key
                    if (packet.command == -27) {
                        handlePacket(packet);
                        continue;
                    }

                    source.network.dispatch(packet);
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }

        // A stop that has already cleared started ends the thread without any connection-lost
        // callbacks.
        if (source.started) {
            if (source.network != null)
                source.network.connectionLost();
            if (SocketClient.listener(source) != null)
                SocketClient.notifyConnectionLost(source);
        }
    }

    private void handlePacket(StreamBuffer packet) {
        try {
            byte length = packet.getInput().readByte();
            source.key = new byte[length];
            for (int i = 0; i < length; i++)
                source.key[i] = packet.getInput().readByte();

            // Each byte is XORed with the already updated byte before it, so {1,2,4} becomes
            // {1,3,7}.
            for (int i = 0; i < source.key.length - 1; i++)
                source.key[i + 1] ^= source.key[i];

            // This is set only after the whole key is built, so frames are decoded only once a key
            // exists.
            source.encrypted = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
