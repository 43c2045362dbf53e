/*
 * Decodes the server's dice-table messages. Handler.update peeks at the first byte and dispatches
 * to one of seven static readers. Each reader re-reads both header bytes, parses its body with
 * DataInputStream and forwards the values to the shared static Network.diceTable. That table is
 * checked for null only after parsing, so a message that arrives while no table exists is still
 * fully consumed and then dropped. Read errors are printed and swallowed, so a truncated message
 * produces no callback, except in readRecords, where records already read have been forwarded.
 */
package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Static readers that each pull one packet layout from a StreamBuffer and pass the fields to
 * Network.diceTable; every reader skips the same two leading bytes first.
 * The two are the sub-code SETUP..TRANSFER that picks the reader, and the table id. Its Handler is
 * registered for command DICE_TABLE.
 */
public class PacketReader {


    /**
     * The cast is needed because 158 is outside the byte range; the stored value is -98, the
     * signed byte with the same bits as 158.
     */
    public static final byte DICE_TABLE = (byte) 158;
    /**
     * Sub-codes 0 to 6 map one-to-one onto the cases in the Handler switch.
     */
    public static final byte SETUP = 0;
    public static final byte SLOT_BYTES = 1;
    public static final byte OFFSETS = 2;
    public static final byte CURRENT_SLOT = 3;
    public static final byte AMOUNTS = 4;
    public static final byte AMOUNT_CHANGES = 5;
    public static final byte TRANSFER = 6;



    public static void readOptionalPair(StreamBuffer streamBuffer) {
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte timeout = dataInputStream.readByte();
            byte mode = dataInputStream.readByte();
            byte musicIndex = (byte) 0;
            // The music index is optional: a message of 4 bytes (two header bytes, timeout, mode)
            // leaves it at 0, and a fifth byte supplies it.
            if(dataInputStream.available() >  0){
                musicIndex = dataInputStream.readByte();
            }
            if(Network.diceTable != null) {
                Network.diceTable.setTurnTimeout(timeout);
                Network.diceTable.setMode(mode, musicIndex);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readByteArray(StreamBuffer streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            byte slot = dataInputStream.readByte();
            // The body is the slot byte plus exactly six row bytes, 9 bytes in total with the
            // header.
            byte[] row = new byte[6];
            for(int i = 0 ; i < 6 ; i++)  {
                row[i] = dataInputStream.readByte();
            }
            if(Network.diceTable != null) {
                Network.diceTable.setSlotBytes(slot, row);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readTriple(StreamBuffer streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // Three body bytes are passed to setDice in read order, 5 bytes in total.
            byte first = dataInputStream.readByte();
            byte second = dataInputStream.readByte();
            byte third = dataInputStream.readByte();
            if(Network.diceTable != null) {
                Network.diceTable.setDice(first, second,third);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readSingle(StreamBuffer streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // This is the smallest layout: one body byte after the header, 3 bytes in total.
            byte slotIndex = dataInputStream.readByte();
            if(Network.diceTable != null) {
                Network.diceTable.setCurrentSlot(slotIndex);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readLongs(StreamBuffer streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // Eight big-endian 8-byte longs follow the header, so a complete message is 2 + 64 =
            // 66 bytes.
            long[] longs = new long[8];
            for(int i = 0 ; i < 8 ; i++)  {
                longs[i] = dataInputStream.readLong();
            }
            if(Network.diceTable != null) {
                Network.diceTable.saveAmounts(longs);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readRecords(StreamBuffer streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // Each record is a type byte, a size byte and an 8-byte long, 10 bytes in all. The
            // loop runs until nothing remains, so zero records is valid. A trailing partial record
            // makes a read throw EOFException, which is caught below after the earlier records
            // have already been forwarded.
            while(dataInputStream.available() > 0) {
                byte recordType = dataInputStream.readByte();
                byte recordSize = dataInputStream.readByte();
                long recordEntry = dataInputStream.readLong();
                if(Network.diceTable != null) {
                    Network.diceTable.onAmountChanged(recordType, recordSize, recordEntry);
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void readQuad(StreamBuffer streamBuffer){
        try {
            DataInputStream dataInputStream = streamBuffer.getInput();
            dataInputStream.readByte();
            dataInputStream.readByte();
            // The four body bytes are read in the same order as the transferChips arguments, 6
            // bytes in total.
            byte toSlot = dataInputStream.readByte();
            byte fromChipType = dataInputStream.readByte();
            byte toChipType = dataInputStream.readByte();
            byte maxChips = dataInputStream.readByte();
            if(Network.diceTable != null) {
                Network.diceTable.transferChips(toSlot, fromChipType,toChipType, maxChips);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /** Message DICE_TABLE from the server: the sub-code picks the reader. */
    static final class Handler implements EventListener {
        public void update(PacketWriter buffer) {
            // Every inbound message is a StreamBuffer (MessageReader builds them).
            StreamBuffer streamBuffer = (StreamBuffer) buffer;
            try {
                DataInputStream in = streamBuffer.getInput();
                // Marking before the read and resetting after it peeks at the sub-code instead of
                // consuming it. Each reader skips two bytes itself, so without the reset it would
                // lose its first body byte.
                in.mark(2);
                byte code = in.readByte();
                in.reset();
                // There is no default branch, so an unknown sub-code leaves the stream reset and
                // nothing is called.
                switch (code) {
                    case SETUP: readOptionalPair(streamBuffer); break;
                    case SLOT_BYTES: readByteArray(streamBuffer); break;
                    case OFFSETS: readTriple(streamBuffer); break;
                    case CURRENT_SLOT: readSingle(streamBuffer); break;
                    case AMOUNTS: readLongs(streamBuffer); break;
                    case AMOUNT_CHANGES: readRecords(streamBuffer); break;
                    case TRANSFER: readQuad(streamBuffer); break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
