package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The list of games the server offers (GameData entries, message 100): 8/2 move, fire opens the
 * entry (OpenGameAction), "Menu" opens the lobby's other pages. Its run() is the main menu's lobby entry.
 */
public final class GameList extends BaseScreen implements Action, EventListener {
    static final byte GAMES = 100;
    public static GameList instance;
    /** Set once an entry was opened. */
    public static boolean changed;
    /** The entries (GameData). */
    public Vector items = new Vector();
    public int selectedIndex;

    public GameList() {
        // Each construction replaces the shared instance; run and update work on the latest one.
        instance = this;
        leftKey = new NamedBinding("Menu", lobbyMenu());
        centerKey = new NamedBinding(Texts.selectLabel(), new OpenGameAction(this));
        rightKey = new NamedBinding(Texts.backLabel(), new BackAction());
    }

    /** The lobby's message handlers (game list, room, chat, lists, ranking, achievements, missions, notice). */
    public static void register() {
        // The registered handler is also the object that becomes instance.
        Network.register(GAMES, new GameList());
        HomeScreen.register();
        SlotPanel.register();
        RankingScreen.register();
        AchievementScreen.register();
        MissionScreen.register();
        UpdateNotice.register();
    }

    /** The main menu's lobby entry: asks for the games and shows the list. */
    public void run() {
        GameController.getInstance().requestGames();
        Screens.show(instance);
    }

    /** Message 100: short n, then n entries (UTF title, UTF description, byte mode, short flags). */
    public void update(PacketWriter p) {
        try {
            DataInputStream in = p.getInput();
            Vector games = new Vector();
            // A signed short; zero or a negative count gives an empty list.
            int n = in.readShort();
            for (int i = 0; i < n; i++) {
                GameData game = new GameData();
                game.title = in.readUTF();
                game.description = in.readUTF();
                game.mode = in.readByte();
                game.flags = in.readShort();
                games.addElement(game);
            }
            // Fills the shared instance rather than the handler object, and moves the choice back
            // to the first entry.
            instance.items = games;
            instance.selectedIndex = 0;
            // With no entries the centre key is removed, so fire cannot open a missing entry.
            if (games.size() == 0) {
                instance.centerKey = null;
            } else {
                instance.centerKey = new NamedBinding(Texts.selectLabel(), new OpenGameAction(instance));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void updateState() {
        if (Input.keys[2] && items.size() > 0) {
            // Clearing the flag makes one press move one row.
            Input.keys[2] = false;
            // Adding size - 1 keeps the result non-negative: from 0 with 5 entries it wraps to 4.
            selectedIndex = (selectedIndex + items.size() - 1) % items.size();
        }
        if (Input.keys[8] && items.size() > 0) {
            Input.keys[8] = false;
            selectedIndex = (selectedIndex + 1) % items.size();
        }
        if (Input.released && items.size() > 0) {
            // Uses the same 30-pixel rows that paint draws from headerHeight + 25 down.
            int row = (Input.pointerY - headerHeight - 25) / 30;
            if (row >= 0 && row < items.size()) {
                selectedIndex = row;
            }
        }
    }

    public void paint(Graphics g) {
        g.setColor(0x103050);
        g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
        Fonts.title.drawString(g, Texts.gamesTitle(), Config.centerX, 3, 2);
        for (int i = 0; i < items.size(); i++) {
            GameData game = (GameData) items.elementAt(i);
            int y = headerHeight + 25 + i * 30;
            if (i == selectedIndex) {
                g.setColor(0x2060a0);
                g.fillRect(0, y, Config.screenWidth, 30);
            }
            Fonts.normal.drawString(g, game.title, 10, y + 2, 0);
            Fonts.small.drawString(g, game.description, 10, y + 16, 0);
        }
        super.paint(g);
    }

    /** The lobby's "Menu": the game modes and the lobby's other pages. */
    static Action lobbyMenu() {
        return new LobbyMenu();
    }

    private static final class LobbyMenu implements Action {
        public void run() {
            Vector entries = new Vector();
            entries.addElement(new NamedBinding(Texts.modeLabel(4), new ModeFourUpdater()));
            entries.addElement(new NamedBinding(Texts.modeLabel(6), new SceneSixCommand()));
            entries.addElement(new NamedBinding(Texts.modeLabel(8), new SceneEightCommand()));
            entries.addElement(new NamedBinding(Texts.listsLabel(), SlotPanel.instance));
            entries.addElement(new NamedBinding(Texts.rankingLabel(), RankingScreen.instance));
            entries.addElement(new NamedBinding(Texts.achievementsLabel(), new AchievementAction(AchievementScreen.instance)));
            entries.addElement(new NamedBinding(Texts.missionsLabel(), MissionScreen.instance));
            Screens.show(entries, 0);
        }
    }
}
