/*
 * Reads each match message's payload from its packet and passes it to the BattleScreen call for
 * its opcode; any other opcode is ignored.
 */
package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The handler of the match messages (BattleScreen.register): start, turn, move, shot, reward
 * and map part image.
 */
final class MatchHandler implements EventListener {

    public final void update(PacketWriter buffer) {
        DataInputStream in = buffer.getInput();
        try {
            switch (buffer.opcode) {
            case BattleScreen.START:
                BattleScreen.start(in);
                break;
            case BattleScreen.TURN:
                BattleScreen.turn(in.readByte());
                break;
            case BattleScreen.MOVE:
                // Java evaluates these reads left to right, so the payload must hold two bytes and
                // then two shorts in this order.
                BattleScreen.move(in.readByte(), in.readByte(), in.readShort(), in.readShort());
                break;
            case BattleScreen.SHOT:
                BattleScreen.shot(in);
                break;
            case BattleScreen.REWARD:
                BattleScreen.rewards(in);
                break;
            case BattleScreen.RESOURCE:
                BattleScreen.resource(in);
                break;
            default:
                break;
            }
        } catch (IOException e) {
            // A short or broken payload ends here: the error is only printed and the message is
            // dropped.
            System.out.println("match message " + buffer.opcode + ": " + e);
        }
    }
}
