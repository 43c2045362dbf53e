package game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

/**
 * The socket client: Worker opens the socket and starts the receiver (MessageReader) and the
 * sender (PacketSender); after the -27 key reply both directions are encoded with the key.
 */
final class SocketClient {
	/** A connect is in progress (Watchdog ends it after 15 s). */
	boolean running;
	/** The socket is up; the receiver and the sender loop while it is set. */
	boolean started;
	/** The key reply arrived: from then on every byte is encoded. */
	boolean encrypted;
	byte[] key;
	int bytesRead;
	int bytesWritten;
	private int readIndex;
	private int writeIndex;

	private SocketConnection connection;
	private DataOutputStream out;
	DataInputStream stream;
	private MessageReader receiver;
	PacketSender sender;
	Thread senderThread;
	/** Hears the connect result (open/close) and the messages; a lost connection reaches it. */
	Network network;

	SocketClient(Network handler) {
		this.network = handler;
	}

	static void setConnection(SocketClient s, SocketConnection c) {
		s.connection = c;
	}

	static SocketConnection getConnection(SocketClient s) {
		return s.connection;
	}

	static void setOutput(SocketClient s, DataOutputStream out) {
		s.out = out;
	}

	static MessageReader getReceiver(SocketClient s) {
		// Created on the first request and reused on every call after that.
		if (s.receiver == null) {
			s.receiver = new MessageReader(s);
		}
		return s.receiver;
	}

	static Network listener(SocketClient s) {
		return s.network;
	}

	static void notifyConnectionLost(SocketClient s) {
		s.closeOutput();
		s.network.close();
	}

	/**
	 * XORs the byte with the next key byte. The position wraps, so with a 4-byte key the fifth
	 * byte uses key[0] again.
	 */
	static byte decode(SocketClient s, byte b) {
		byte r = (byte) (s.key[s.readIndex++] & 255 ^ b & 255);
		if (s.readIndex >= s.key.length) {
			s.readIndex %= s.key.length;
		}
		return r;
	}

	/**
	 * The same XOR as decode, but with its own position, so each direction keeps its own place in
	 * the key.
	 */
	static byte encode(SocketClient s, int b) {
		byte r = (byte) (s.key[s.writeIndex++] & 255 ^ b & 255);
		if (s.writeIndex >= s.key.length) {
			s.writeIndex %= s.key.length;
		}
		return r;
	}

	/**
	 * Writes one frame: command byte, 2-byte length, body; once the key is known every byte is
	 * encoded, as MessageReader decodes them.
	 */
	static synchronized void write(SocketClient s, PacketWriter packet) throws IOException {
		byte[] data = packet.getBytes();
		if (s.encrypted) {
			s.out.writeByte(encode(s, packet.opcode));
			// The length goes high byte first, then low byte, the same big-endian order that
			// writeShort uses in the plain branch.
			s.out.writeByte(encode(s, data.length >> 8));
			s.out.writeByte(encode(s, data.length & 255));
			for (int i = 0; i < data.length; i++) {
				// The body is encoded in place and then written below.
				data[i] = encode(s, data[i]);
			}
		} else {
			s.out.writeByte(packet.opcode);
			s.out.writeShort(data.length);
		}
		s.out.write(data);
		s.out.flush();
		// Counts the 3 header bytes plus the body, so a 10-byte body adds 13.
		s.bytesWritten += data.length + 3;
		packet.close();
	}

	/** Ends the connection: the loops stop and the socket and its streams are closed. */
	void closeOutput() {
		this.running = false;
		this.started = false;
		// Cleared together with the streams, so a new connection starts sending plain bytes.
		this.encrypted = false;
		try {
			if (this.out != null) {
				this.out.close();
			}
			if (this.stream != null) {
				this.stream.close();
			}
			if (this.connection != null) {
				this.connection.close();
			}
		} catch (IOException e) {
		}
	}
}
