package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Static readers that each pull one packet layout from a PacketWriter and pass the fields to
 * Network.connection; every reader skips the same two leading bytes first (the sub-code CODE_B..
 * CODE_H that picks the reader, and the table id). Registered for command CODE_A.
 */
public class PacketReader implements EventListener {


    /**
     * 158 does not fit a signed byte, so the cast stores it as -98; compare against this constant,
     * not the literal 158.
     */
    public static final byte CODE_A = (byte) 158;
    public static final byte CODE_B = 0;
    public static final byte CODE_C = 1;
    public static final byte CODE_D = 2;
    public static final byte CODE_E = 3;
    public static final byte CODE_F = 4;
    public static final byte CODE_G = 5;
    public static final byte CODE_H = 6;



    /**
     * Reads two fixed bytes after the header, then a third byte only if any input remains; when
     * absent, 0 is sent in its place.
     */
    public static void readOptionalPair(PacketWriter streamBuffer) {
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            // The two header bytes are read and discarded; every reader relies on this to align
            // the payload.
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte paramA = dataInputStream.readByte();
            byte paramB = dataInputStream.readByte();
            byte paramC = (byte) 0;
            // available() only counts bytes readable without blocking, so a third byte still in
            // transit is treated as missing.
            if(dataInputStream.available() >  0){
                paramC = dataInputStream.readByte();
            }
            // With no connection the packet is still fully consumed but dropped, so the stream
            // stays aligned.
            if(Network.connection != null) {
                Network.connection.setTurnTimeout((int) paramA);
                Network.connection.setMode(paramB, paramC);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readByteArray(PacketWriter streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte paramA = dataInputStream.readByte();
            // Payload length is fixed at six bytes; a shorter packet ends in an exception before
            // anything is sent.
            byte[] paramB = new byte[6];
            for(int i = 0 ; i < 6 ; i++)  {
                paramB[i] = dataInputStream.readByte();
            }
            if(Network.connection != null) {
                Network.connection.setSlotBytes(paramA, paramB);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readTriple(PacketWriter streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte paramA = dataInputStream.readByte();
            byte paramB = dataInputStream.readByte();
            byte paramC = dataInputStream.readByte();
            if(Network.connection != null) {
                Network.connection.setOffsets(paramA, paramB,paramC);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readSingle(PacketWriter streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte paramA = dataInputStream.readByte();
            if(Network.connection != null) {
                Network.connection.setCurrentSlot(paramA);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readLongs(PacketWriter streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // Expects exactly 64 payload bytes: eight big-endian longs of eight bytes each.
            long[] longs = new long[8];
            for(int i = 0 ; i < 8 ; i++)  {
                longs[i] = dataInputStream.readLong();
            }
            if(Network.connection != null) {
                Network.connection.saveAmounts(longs);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readRecords(PacketWriter streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // Each record is 10 bytes (type, size, long); records already sent stay sent if a
            // truncated one throws.
            while(dataInputStream.available() > 0) {
                byte recordType = dataInputStream.readByte();
                byte recordSize = dataInputStream.readByte();
                long recordEntry = dataInputStream.readLong();
                if(Network.connection != null) {
                    Network.connection.onAmountChanged(recordType, recordSize, recordEntry);
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readQuad(PacketWriter streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte paramA = dataInputStream.readByte();
            byte paramB = dataInputStream.readByte();
            byte paramC = dataInputStream.readByte();
            byte paramD = dataInputStream.readByte();
            if(Network.connection != null) {
                Network.connection.transferChips(paramA, paramB,paramC, paramD);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }


    public void update(PacketWriter buffer) {
        try {
            DataInputStream in = buffer.getInput();
            in.mark(2);
            byte code = in.readByte();
            in.reset();
            switch (code) {
                case CODE_B: readOptionalPair(buffer); break;
                case CODE_C: readByteArray(buffer); break;
                case CODE_D: readTriple(buffer); break;
                case CODE_E: readSingle(buffer); break;
                case CODE_F: readLongs(buffer); break;
                case CODE_G: readRecords(buffer); break;
                case CODE_H: readQuad(buffer); break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
