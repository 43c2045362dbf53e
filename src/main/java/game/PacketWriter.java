/*
 * Pairs a packet opcode with a byte stream in one of two modes. The opcode-only constructor sets
 * up an in-memory writer whose bytes getBytes returns, and the constructor taking a byte array
 * sets up a reader over that data.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketWriter {
    public byte opcode;

    private ByteArrayOutputStream    buffer      = null;
    private DataOutputStream         out         = null;
    private ByteArrayInputStream     inputBuffer = null;
    private DataInputStream          in          = null;

    /**
     * Leaves all four streams null, so getBytes throws NullPointerException and both getters
     * return null.
     */
    public PacketWriter() {}

    public PacketWriter(byte opcode) {
        this.opcode = opcode;
        this.buffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.buffer);
    }

    public PacketWriter(byte opcode, byte data[]) {
        this.opcode = opcode;
        this.inputBuffer = new ByteArrayInputStream(data);
        this.in = new DataInputStream(this.inputBuffer);
    }

    /**
     * Returns a new array holding everything written through getOutput so far.
     */
    public final byte[] getBytes() {
        return this.buffer.toByteArray();
    }

    public final DataInputStream getInput() {
        return this.in;
    }

    public final DataOutputStream getOutput() {
        return this.out;
    }

    /**
     * Closes whichever streams exist and ignores any IOException.
     */
    public final void close() {
        try {
            if (this.in != null)
                this.in.close();

            if (this.out != null)
                this.out.close();
        }
        catch (IOException ex) {}
    }
}
