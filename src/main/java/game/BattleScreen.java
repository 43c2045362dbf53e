/*
 * Runs a match on the client. register() routes codes 80 to 87 to one MatchHandler, whose calls
 * land in the static methods here. start() must come first: it parses the setup, sizes the static
 * Board arrays, clears the last match's world, makes a new screen current and starts loading the
 * map set. resource() counts the map images down and signals the controller when the first load
 * completes. turn(), move() and shot() then change the board, and update() and paint() run each
 * tick.
 */
package game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The battle screen: the map, the units, the shots and the HUD of a match. Its statics are what
 * Board and the effects read; the match messages (MatchHandler) arrive in its static methods.
 */
public final class BattleScreen extends CharacterData {
    /**
     * The message codes that register() hands to the one MatchHandler.
     */
    public static final int START = 80;
    public static final int TURN = 81;
    public static final int MOVE = 82;
    public static final int SHOT = 83;
    public static final int REWARD = 85;
    public static final int RESOURCE = 87;
    /** Ticks of a turn (20 a second). */
    private static final int TURN_TICKS = 600;

    /**
     * Set only by start(); while it is null, turn() and shot() skip the deferral and the flight.
     */
    public static BattleScreen instance;
    public static Board board = new Board();
    /** The item grid is open. */
    public static boolean abilityOpen;

    /**
     * Filled by setSlots(), which copies at most five counts.
     */
    public int[] slotCounts = new int[5];
    /**
     * Index into gridIds; moveSelection() wraps it at both ends.
     */
    private int gridIndex;
    /**
     * gridIds and gridCounts are parallel arrays, one entry per item kind that start() read.
     */
    private int[] gridIds = new int[0];
    private byte[] gridCounts = new byte[0];
    private SnowEffect weather;
    /**
     * The path of the shot now in the air; while it is set, a turn message is held back.
     */
    private Entity flight;
    /**
     * The box of the last flight that landed; every grounded shot hits with it.
     */
    private byte shotBox;
    /**
     * -1 means no turn is held; only one is kept, so a later turn message replaces an earlier one.
     */
    private int pendingTurn = -1;
    private final CountBadge badge = new CountBadge();
    private final CharacterTick step = new CharacterTick(this);

    /**
     * update() puts menuKey or closeKey on the left key each tick, depending on whether the item
     * grid is open.
     */
    private final NamedBinding menuKey = new NamedBinding("Menu", new OptionsMenu());
    private final NamedBinding closeKey = new NamedBinding(Texts.backLabel(), new FlagResetter(GameScreen.turnPanel));

    public BattleScreen() {
        leftKey = menuKey;
        rightKey = new NamedBinding(Texts.itemLabel(), new Action() {
            public void run() {
                useItem();
            }
        });
    }

    /**
     * Must run before the server sends any of these codes, or the messages find no handler.
     */
    public static void register() {
        MatchHandler handler = new MatchHandler();
        Network.register(START, handler);
        Network.register(TURN, handler);
        Network.register(MOVE, handler);
        Network.register(SHOT, handler);
        Network.register(REWARD, handler);
        Network.register(RESOURCE, handler);
    }

    /**
     * Match start (80): the mode and seat count, the map set, the weather and wind, each seat's
     * position, value and player (the room's players, in seat order), the local item slots and
     * stock, the bosses' positions and players.
     */
    static void start(DataInputStream in) throws IOException {
        Game.mode = in.readByte();
        int seats = in.readByte();
        Board.extendedSlotCount = seats;
        int setId = in.readInt();
        byte[] data = new byte[in.readShort()];
        in.readFully(data);
        int weatherState = in.readByte();
        Wind.value = in.readByte();
        // The arrays hold at least eight seats: with 4 seats, slots is 8, and seats 4 to 7 keep x
        // = -1, y = 0 and value 0.
        int slots = Math.max(8, seats);
        long[] xs = new long[slots];
        long[] ys = new long[slots];
        long[] values = new long[slots];
        for (int i = 0; i < slots; i++) {
            xs[i] = -1L;
        }
        // The lists are cleared so that the players' positions in them match their seat numbers.
        GameData.room.players.removeAllElements();
        GameData.room.bosses.removeAllElements();
        for (int i = 0; i < seats; i++) {
            xs[i] = in.readShort();
            ys[i] = in.readShort();
            values[i] = in.readInt();
            GameData.room.players.addElement(readPlayer(in));
        }
        // The screen is built while the stream is still being read; it becomes current at the
        // assignment below.
        BattleScreen screen = new BattleScreen();
        for (int i = 0; i < 5; i++) {
            screen.items[i] = in.readByte();
        }
        int kinds = in.readByte();
        screen.gridIds = new int[kinds];
        screen.gridCounts = new byte[kinds];
        for (int i = 0; i < kinds; i++) {
            // The shared tile of each kind is updated in place; flags bit 1 sets isPassive and bit
            // 2 sets isEmpty, so flags 3 sets both.
            TileRenderer tile = TileRenderer.lookup(in.readByte());
            tile.count = in.readByte();
            tile.level = in.readByte();
            tile.maxLevel = in.readByte();
            int flags = in.readByte();
            tile.isPassive = (flags & 1) != 0;
            tile.isEmpty = (flags & 2) != 0;
            screen.gridIds[i] = tile.kind;
            screen.gridCounts[i] = (byte) tile.count;
        }
        // With no kinds, cursor keeps its default of 0.
        if (kinds > 0) {
            screen.cursor = screen.gridIds[0];
        }
        int bosses = in.readByte();
        short[] bossXs = new short[bosses];
        short[] bossYs = new short[bosses];
        for (int i = 0; i < bosses; i++) {
            bossXs[i] = in.readShort();
            bossYs[i] = in.readShort();
            GameData.room.bosses.addElement(readPlayer(in));
        }

        // Grid.cells and Board.actors are one array sized for seats plus bosses, e.g. 8 slots and
        // 2 bosses give 10.
        Grid.cells = Board.actors = new Unit[slots + bosses];
        Board.order = new int[slots + bosses];
        Board.lastX = new short[slots + bosses];
        Board.lastY = new short[slots + bosses];
        // The turn index starts at 0; localIndex is -1 here, so update() and the HUD find no local
        // unit.
        Board.current = 0;
        GameScreen.localIndex = -1;
        GameScreen.message = "";
        abilityOpen = false;
        // Seats are placed before bosses, and savePositions() runs only after both.
        board.initPlayers(xs, ys, values);
        if (bosses > 0) {
            board.addBosses(bossXs, bossYs);
        }
        Board.savePositions();

        // Drops the last match's actors, shots, dropped items and overlays, which includes any
        // banner still scrolling.
        Actor.disposeAll();
        Actor.actors.removeAllElements();
        World.shots.removeAllElements();
        World.items.removeAllElements();
        Screens.overlays.removeAllElements();
        World.map = new CollisionTracker();
        World.map.entries.addElement(new ResourceEntry(setId, data));
        // A negative weather state means the match has no snow effect.
        if (weatherState >= 0) {
            screen.weather = new SnowEffect();
            screen.weather.setState(weatherState);
        }
        GameScreen.camera = new Renderer();
        current = instance = screen;
        SoundManager.init();
        new SlotInitializer(GameScreen.turnPanel).run();
        screen.badge.register();
        screen.show();
        // Set before loadSet() so that resource() can clear it when the last image arrives.
        GameState.awaitingLoad = true;
        World.map.loadSet(setId);
    }

    /** A room player: id, computer-played, character, skin, name, team, hp, entity id. */
    private static PlayerInfo readPlayer(DataInputStream in) throws IOException {
        // Fields are read in this fixed order; a change on either side shifts every later read of
        // the message.
        PlayerInfo info = new PlayerInfo();
        info.id = in.readInt();
        info.isAi = in.readBoolean();
        info.characterType = in.readByte();
        info.skin = in.readByte();
        info.name = in.readUTF();
        info.team = in.readByte();
        info.hp = in.readShort();
        info.entityId = in.readInt();
        return info;
    }

    /** A map part's image arrived (87). */
    static void resource(DataInputStream in) throws IOException {
        // The leading byte is read and discarded.
        in.readByte();
        long id = in.readLong();
        byte[] png = new byte[in.readInt()];
        in.readFully(png);
        World.map.addImage(id, Image.createImage(png, 0, png.length));
        // When the count reaches zero, LevelManager is told every time, but the controller's
        // signal 0 goes out only while awaitingLoad is still true.
        if (--World.map.pendingCount == 0) {
            if (GameState.awaitingLoad) {
                GameState.awaitingLoad = false;
                GameController.getInstance().signal((byte) 0);
            }
            LevelManager.onResourcesReady();
        }
    }

    /** Whose turn (81); held back while a shot is still flying or falling. */
    static void turn(byte index) {
        // A held turn is re-sent from update() once the flight has landed and the shot list is
        // empty.
        if (instance != null && (instance.flight != null || World.shots.size() > 0)) {
            instance.pendingTurn = index;
            return;
        }
        Board.startTurn(index);
        Unit unit = Board.actors[index];
        if (unit != null) {
            // Shows the unit's name 40 px above it.
            new Toast().show(index, unit.x, unit.y - 40, unit.name);
        }
    }

    /** A move (82): 0 walk to the point, 1 stand at it, 2 the server's position of the unit. */
    static void move(byte mode, byte slot, short x, short y) {
        // Any mode other than 0 or 1 is handled as mode 2.
        if (mode == 0) {
            Board.setTarget(slot, x, y);
        } else if (mode == 1) {
            Board.applyMove(slot, x, y);
        } else {
            Board.setPosition(slot, x, y);
        }
    }

    /**
     * A shot (83): the shooter, the impact box, the path (the camera tracks it) and the goods it
     * drops at the impact (state, id, label).
     */
    static void shot(DataInputStream in) throws IOException {
        byte slot = in.readByte();
        byte box = in.readByte();
        int n = in.readShort();
        int[] xs = new int[n];
        int[] ys = new int[n];
        for (int i = 0; i < n; i++) {
            xs[i] = in.readShort();
            ys[i] = in.readShort();
        }
        // Once its shot message arrives, the shooter can no longer act.
        if (Board.actors[slot] != null) {
            Board.actors[slot].canAct = false;
        }
        int drops = in.readByte();
        // Each drop is placed at the path's last point, 8 px higher, already on the ground.
        for (int i = 0; i < drops && n > 0; i++) {
            Cell cell = new Cell();
            cell.state = in.readByte();
            cell.id = in.readLong();
            cell.label = in.readUTF();
            cell.x = xs[n - 1];
            cell.y = ys[n - 1] - 8;
            cell.onGround = true;
            World.items.addElement(cell);
        }
        // An empty path makes no flight, so nothing holds back the next turn.
        if (n > 0 && instance != null) {
            instance.flight = new Entity(xs, ys, box);
            GameScreen.camera.track(instance.flight);
        }
    }

    /** Reward lines (85): each scrolls by in the banner. */
    static void rewards(DataInputStream in) throws IOException {
        int n = in.readByte();
        Banner banner = new Banner();
        for (int i = 0; i < n; i++) {
            LogEntry entry = new LogEntry(in.readByte(), in.readByte(), in.readInt());
            banner.addMessage(entry.text);
        }
        // Banner.attach() adds this banner only when no other banner is in the overlays.
        if (n > 0) {
            banner.attach();
        }
    }

    public final void update() {
        // One tick per update; the badge's count of seconds comes from this value at the end of
        // update().
        TurnClock.ticks++;
        leftKey = abilityOpen ? closeKey : menuKey;
        step.run();
        Unit local = GameScreen.localIndex >= 0 ? Board.actors[GameScreen.localIndex] : null;
        // The local unit takes input only while the item grid is closed.
        if (local != null && local.controller != null && !abilityOpen) {
            local.controller.update(local);
        }
        if (abilityOpen) {
            moveSelection();
        }
        // update() returns false at the end of the path; a grounded shot is then made at its last
        // point.
        if (flight != null && !flight.update()) {
            // the path's last point: the shot comes down there
            int x = flight.xs[flight.index];
            int y = flight.ys[flight.index];
            Shot shot = new Shot(x, x, y);
            shot.activated = true;
            World.shots.addElement(shot);
            shotBox = flight.box;
            flight = null;
            GameScreen.camera.moveTo(x, y);
        }
        // Each shot that is grounded hits at its position with shotBox and plays sound 0 before it
        // updates.
        for (int i = World.shots.size() - 1; i >= 0; i--) {
            Shot shot = (Shot) World.shots.elementAt(i);
            if (shot.grounded) {
                Actor.hitAt(shot.x, shot.y, shotBox);
                SoundManager.play(0);
            }
            shot.update();
        }
        for (int i = 0; i < World.items.size(); i++) {
            ((Cell) World.items.elementAt(i)).update();
        }
        if (weather != null) {
            weather.update();
        }
        GameScreen.camera.update();
        // Releases the held turn only after the flight and all shots are gone; turn() checks the
        // same conditions again.
        if (pendingTurn >= 0 && flight == null && World.shots.size() == 0) {
            byte index = (byte) pendingTurn;
            pendingTurn = -1;
            turn(index);
        }
        // Seconds left in the turn: at 150 ticks, (600 - 150) / 20 = 22; after 600 ticks it stays
        // at 0.
        badge.count = Math.max(0, (TURN_TICKS - TurnClock.ticks) / 20);
    }

    /** While the item grid is open the arrows move its selection. */
    private void moveSelection() {
        int n = gridIds.length;
        if (n == 0) {
            return;
        }
        // Keys 2 and 4 step back and keys 6 and 8 step forward, wrapping: with 3 kinds, index 0
        // goes back to 2. The keys are cleared, so a held key moves one step.
        if (Input.keys[4] || Input.keys[2]) {
            gridIndex = (gridIndex + n - 1) % n;
        }
        if (Input.keys[6] || Input.keys[8]) {
            gridIndex = (gridIndex + 1) % n;
        }
        Input.keys[2] = Input.keys[4] = Input.keys[6] = Input.keys[8] = false;
        cursor = gridIds[gridIndex];
    }

    public final void keyPressed(int key) {
        int index = Input.map(key);
        // Key 11 cycles through the five item slots; key 10 uses an item, like the right soft key.
        if (index == 11) {
            // '#' picks the next item slot
            itemSlot = (itemSlot + 1) % items.length;
        } else if (index == 10) {
            useItem();
        }
    }

    /** The item key: runs ItemUseTask; an item put into its slot shows its name rising. */
    final void useItem() {
        // The sound, the rising name and the wave are shown only when this use closed an open
        // grid.
        boolean wasOpen = abilityOpen;
        new ItemUseTask(this).run();
        if (wasOpen && !abilityOpen) {
            SoundManager.play(2);
            Unit local = GameScreen.localIndex >= 0 ? Board.actors[GameScreen.localIndex] : null;
            TileRenderer tile = TileRenderer.lookup(cursor);
            new Cursor(tile.label, tile).register();
            if (local != null) {
                new SpriteWave(local.x).register();
            }
        }
    }

    public final void setSlots(int[] counts) {
        System.arraycopy(counts, 0, slotCounts, 0, Math.min(counts.length, slotCounts.length));
    }

    public final void paint(Graphics g) {
        int width = Config.screenWidth;
        int height = Config.screenHeight;
        g.setColor(0x7ab8f0);
        g.fillRect(0, 0, width, height);
        if (weather != null) {
            weather.drawStreaks(g);
            weather.drawGround(g);
        }
        // Applies the camera's translation, so the world below is drawn in map coordinates.
        Renderer.apply(g);
        for (int i = 0; i < Actor.actors.size(); i++) {
            ((MapObject) Actor.actors.elementAt(i)).paint(g);
        }
        for (int i = 0; i < World.items.size(); i++) {
            Cell cell = (Cell) World.items.elementAt(i);
            cell.draw(g, cell.x, cell.y);
        }
        for (int i = 0; i < Board.actors.length; i++) {
            if (Board.actors[i] != null) {
                // The unit whose turn it is gets a flag, and all units share the idle frame
                // counter.
                Board.actors[i].paint(g, i == Board.current, counter);
            }
        }
        Unit local = GameScreen.localIndex >= 0 ? Board.actors[GameScreen.localIndex] : null;
        if (local != null && Board.isCurrentLocal() && FrameState.aimGuideOn) {
            // the aim guide
            int angle = local.facing == 0 ? 180 - local.angle : local.angle;
            g.setColor(0xffffff);
            g.drawLine(local.x, local.y - 10, local.x + GameUtil.cos(angle) * 30 / 1024,
                    local.y - 10 - GameUtil.sin(angle) * 30 / 1024);
        }
        if (flight != null) {
            flight.paint(g);
        }
        g.setColor(0x303030);
        for (int i = 0; i < World.shots.size(); i++) {
            Shot shot = (Shot) World.shots.elementAt(i);
            g.fillArc(shot.x - 3, shot.y - 3, 6, 6, 0, 360);
        }
        // Removes the camera translation so that the flakes and the HUD are drawn in screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if (weather != null) {
            weather.drawFlakes(g);
        }
        paintHud(g, width, height);
        super.paint(g);
    }

    private void paintHud(Graphics g, int width, int height) {
        if (!World.map.ready) {
            Fonts.normal.drawString(g, Texts.waitingText(), width / 2, height / 2, 2);
        }
        Unit local = GameScreen.localIndex >= 0 && Board.actors != null ? Board.actors[GameScreen.localIndex] : null;
        if (local != null && Board.isCurrentLocal()) {
            Fonts.small.drawString(g, local.angle + "\u00b0  " + Texts.powerLabel() + " " + FrameState.power, 4, 4, 0);
        }
        // The item slots sit in a row above the soft-key bar, 20 px apart from x = 4 (slot 2 at x
        // = 44); the selected slot's frame is yellow.
        int y = height - BaseScreen.barHeight - 20;
        for (int i = 0; i < items.length; i++) {
            int x = 4 + i * 20;
            g.setColor(i == itemSlot ? 0xffff00 : 0x404040);
            g.drawRect(x - 1, y - 1, 17, 17);
            if (items[i] != -1) {
                TileRenderer.drawTileCentered(g, items[i], x, y);
            }
        }
        if (abilityOpen) {
            // The open item grid is drawn on a panel in the middle of the screen.
            BaseScreen.drawPanel(20, 60, width - 40, 100, g);
            TileRenderer.drawGrid(g, gridIds, gridIndex, 30, 70, false, gridCounts);
        }
    }
}
