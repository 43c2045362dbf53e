package game;

/**
 * Other name under which readers reach the message class (PacketWriter): an
 * inbound message as MessageReader builds it, or an outbound one, with the command byte under the
 * readers' name.
 */
public final class StreamBuffer extends PacketWriter {
    /** The command byte (PacketWriter.opcode). */
    public byte command;

    public StreamBuffer(byte command) {
        super(command);
        // Kept equal to the opcode given to the superclass, so change both together.
        this.command = command;
    }

    public StreamBuffer(byte command, byte data[]) {
        super(command, data);
        this.command = command;
    }
}
