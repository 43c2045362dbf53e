package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The room of an opened game: its seats (Slot) from the server (message 101), the ready key
 * (RoomCommand), the menu of the other players (MenuBuilder), the chat (SubmitAction, message 106)
 * and the start of a round (message 105 opens the dice table).
 */
public final class HomeScreen extends BaseScreen implements Action, EventListener {
    static final byte ROOM = 101;
    static final byte START = 105;
    static final byte CHAT = 106;
    /** The phase in which a round is played (the ready key then only closes its menu). */
    static final int PLAYING = 1;
    static final int SEATS = 8;
    /** The game mode whose rounds are played at the dice table. */
    static final int DICE_MODE = 9;
    public static HomeScreen instance;
    /** The seats (Slot) in seat order. */
    public Vector slots = new Vector();
    public int phase;
    /** 1 while this player is ready. */
    public int readyState;
    /** The ready key as RoomCommand builds it (then centerKey). */
    public NamedBinding menuItem;
    public int mySeat = -1;
    public int playerId = -1;
    public int mode;
    /** Chat lines, the last ones drawn. */
    public Vector log = new Vector();
    /** 0 while the chat input is idle. */
    public int chatState;
    private final byte command;

    /**
     * Instances registered for network messages carry their message byte; the screen that create()
     * makes carries 0 and handles none of them.
     */
    private HomeScreen(byte command) {
        this.command = command;
    }

    public static HomeScreen create() {
        instance = new HomeScreen((byte) 0);
        instance.resetItems();
        return instance;
    }

    static void register() {
        // Each handler writes into the current room screen (instance), never into its own fields.
        Network.register(ROOM, new HomeScreen(ROOM));
        Network.register(START, new HomeScreen(START));
        Network.register(CHAT, new HomeScreen(CHAT));
    }

    /** Builds the soft keys: players menu, ready, chat. */
    public void resetItems() {
        leftKey = new NamedBinding("Menu", new MenuBuilder(this));
        // The label follows readyState: 0 shows the ready text, any other value the cancel text.
        centerKey = new NamedBinding(readyState == 0 ? "S\u1eb5n s\u00e0ng" : "H\u1ee7y S\u1eb5n s\u00e0ng", new RoomCommand(this, 0));
        rightKey = new NamedBinding(Texts.chatLabel(), this);
    }

    /** Sends the ready flag (RoomCommand 0). */
    public void sendReady() {
        GameController.getInstance().setReady(readyState == 1);
    }

    /** RoomCommand 3: asks the server for the room again. */
    public void refreshItems() {
        GameController.getInstance().refreshRoom();
    }

    /** RoomCommand 6: leaves the room, back to the game list. */
    public void finishItems() {
        new ReturnToMenuCommand().run();
    }

    public void addEntry(String name, String text) {
        // At most 10 chat lines are kept: adding the 11th drops the oldest.
        if (log.size() >= 10) {
            log.removeElementAt(0);
        }
        log.addElement(name + ": " + text);
    }

    /** The chat key: the input dialog, whose OK is SubmitAction. */
    public void run() {
        InputDialog.instance.show(Texts.chatLabel(), new SubmitAction(this), null, 0);
    }

    public void update(PacketWriter p) {
        try {
            DataInputStream in = p.getInput();
            HomeScreen room = instance;
            // A message that arrives while no room screen exists is dropped unread.
            if (room == null) {
                return;
            }
            if (command == ROOM) {
                // Fields are read in the order the server writes them. mySeat, phase and mode are
                // set even if reading the seats then fails.
                room.mySeat = in.readByte();
                room.phase = in.readByte();
                room.mode = in.readByte();
                // readByte is signed, so a count above 127 reads as negative and no seats are
                // read.
                int n = in.readByte();
                Vector seats = new Vector();
                for (int i = 0; i < n; i++) {
                    Slot s = new Slot();
                    s.chipId = in.readInt();
                    s.ownerId = s.chipId;
                    s.name = in.readUTF();
                    s.text = s.name;
                    s.ready = in.readBoolean();
                    s.quantity = in.readLong();
                    s.kind = room.mode;
                    // The label always gets the not-ready suffix, whatever the ready flag says.
                    s.label = s.name + Texts.notReady();
                    seats.addElement(s);
                }
                // The seat list is replaced only after every seat has been read, so a short
                // message keeps the old seats.
                room.slots = seats;
                // A seat outside the list leaves playerId and readyState as they were.
                if (room.mySeat >= 0 && room.mySeat < n) {
                    Slot me = (Slot) seats.elementAt(room.mySeat);
                    room.playerId = me.chipId;
                    room.readyState = me.ready ? 1 : 0;
                }
                // Rebuilt so that the centre key's label follows the new readyState.
                room.resetItems();
            } else if (command == START) {
                int mode = in.readByte();
                // Any other mode opens nothing.
                if (mode == DICE_MODE) {
                    BauCuaCanvas table = BauCuaCanvas.open(room.slots, mode, room.playerId);
                    table.setCurrentSlot(room.mySeat);
                }
            } else if (command == CHAT) {
                String name = in.readUTF();
                room.addEntry(name, in.readUTF());
            }
        } catch (IOException e) {
            // A message that ends early stops here; fields that were already read stay set.
            e.printStackTrace();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0x203020);
        g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
        Fonts.title.drawString(g, Texts.roomTitle(), Config.centerX, 3, 2);
        for (int i = 0; i < slots.size(); i++) {
            Slot s = (Slot) slots.elementAt(i);
            int y = headerHeight + 5 + i * 16;
            Fonts.normal.drawString(g, (i + 1) + ". " + s.name + (i == mySeat ? " (" + Texts.ownerLabel() + ")" : ""), 5, y, 0);
            Fonts.small.drawString(g, s.quantity + Texts.coinSuffix() + (s.ready ? "  ok" : ""), Config.screenWidth - 5, y, 1);
        }
        // The chat sits below room for all 8 seats, however many are filled: headerHeight + 10 +
        // 128.
        int y = headerHeight + 10 + SEATS * 16;
        // Only the last 4 lines are drawn; with 10 lines, drawing starts at index 6.
        int first = log.size() > 4 ? log.size() - 4 : 0;
        for (int i = first; i < log.size(); i++) {
            Fonts.small.drawString(g, (String) log.elementAt(i), 5, y, 0);
            y += Fonts.small.lineHeight();
        }
        super.paint(g);
    }
}
