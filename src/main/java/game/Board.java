/*
 * Keeps the match's actor table in static arrays and fills it at setup. initPlayers builds a Unit
 * or AiActor for each occupied player slot from the room's player list, then addBosses appends
 * boss actors after those slots. During play, startTurn moves the active slot in current, resets
 * per-turn flags and points the camera at it. The lookup and position methods reach actors by slot
 * index, id or entityId, and several of them skip null slots. initPlayers must run before
 * addBosses because boss indices start at totalCount.
 */
package game;

public final class Board
{
    public static int stage;
    public static int extendedSlotCount;
    /**
     * Indexed by slot, and null entries are empty slots; it must hold every player slot plus the
     * bosses appended by addBosses.
     */
    public static Unit[] actors;
    public static int[] order;
    /**
     * Slot index of the actor whose turn it is, written by startTurn.
     */
    public static byte current;
    public static short[] lastX;
    public static short[] lastY;
    public static int round;
    public static int score;
    private int playerCount;
    /**
     * First free index for bosses; after initPlayers it equals the number of slots scanned, empty
     * ones included.
     */
    private int totalCount;

    public final void initPlayers(long[] xs, long[] ys, long[] values) {
        playerCount = 0;
        totalCount = 0;
        // Eight player slots by default, but mode 7 uses extendedSlotCount, so xs, ys, values and
        // actors need at least that many entries.
        int slots = 8;
        if (Game.mode == 7) {
            slots = extendedSlotCount;
        }
        for (int slot = 0; slot < slots; slot++) {
            actors[slot] = null;
            // A -1 in xs marks an empty slot, which stays null.
            if (xs[slot] != -1L) {
                PlayerInfo info = (PlayerInfo) GameData.room.players.elementAt(slot);
                // The actor counts as remote when its id differs from the local game state's id;
                // only a non-remote actor gets a controller and sets localIndex.
                boolean remote = TerrainMidlet.gameState.id != info.id;
                if (!info.isAi) {
                    // Even slots pass 2 and odd slots pass 0, so slot 3 gets 0.
                    actors[slot] = new Unit(info.id, (byte) slot, xs[slot], ys[slot], remote,
                            slot % 2 != 0 ? 0 : 2, info.characterType, info.equipment, values[slot]);
                    actors[slot].skin = info.skin;
                } else {
                    actors[slot] = new AiActor(info.id, (byte) slot, xs[slot], ys[slot], remote,
                            slot % 2 != 0 ? 0 : 2, info.characterType, values[slot]);
                }
                actors[slot].name = info.name;
                actors[slot].team = info.team;
                if (!remote) {
                    actors[slot].controller = GameData.room.createController();
                    GameScreen.localIndex = (byte) slot;
                }
            }
            // Counted for every slot, occupied or not, so with 8 slots and two of them empty
            // playerCount is still 8.
            playerCount++;
        }
        totalCount = playerCount;
        int slot = 0;
        while (slot < slots) {
            // The index is read before slot++ runs, so order becomes 0, 1, 2 up to slots-1.
            order[slot] = slot++;
        }
    }

    public static String getNameById(int id) {
        for (int i = 0; i < actors.length; i++) {
            if (actors[i].id == id) {
                return actors[i].name;
            }
        }
        return "";
    }

    public final void addBosses(short[] xs, short[] ys) {
        // Boss slots follow the slots already counted.
        for (int i = 0; i < xs.length; i++) {
            actors[i + totalCount] = null;
            if (xs[i] != -1) {
                PlayerInfo info = (PlayerInfo) GameData.room.bosses.elementAt(i);
                boolean remote = TerrainMidlet.gameState.id != info.id;
                actors[i + totalCount] = new AiActor(info.id, (byte) 1, xs[i], ys[i], remote, 2,
                        info.characterType, info.hp);
                actors[i + totalCount].name = info.name;
                actors[i + totalCount].maxHp = info.hp;
                actors[i + totalCount].hp = info.hp;
                actors[i + totalCount].marked = false;
                actors[i + totalCount].entityId = info.entityId;
            }
        }
        // Advances by the vector's size rather than xs.length, then clears the vector, so a repeat
        // call adds no offset unless new bosses have been queued.
        totalCount += GameData.room.bosses.size();
        GameData.room.bosses.removeAllElements();
    }

    public static void savePositions() {
        for (int i = 0; i < actors.length; i++) {
            if (actors[i] != null) {
                // Coordinates are narrowed to short, and empty slots get -1, the marker
                // initPlayers and addBosses treat as an absent actor.
                lastX[i] = (short) actors[i].x;
                lastY[i] = (short) actors[i].y;
            } else {
                lastX[i] = -1;
                lastY[i] = -1;
            }
        }
    }

    public static Unit getCurrentActor() {
        return actors[current] != null ? actors[current] : null;
    }

    public static Unit findById(int id) {
        for (int i = 0; i < actors.length; i++) {
            // Returns the first match in slot order, or null when none matches.
            if (actors[i] != null && actors[i].id == id) {
                return actors[i];
            }
        }
        return null;
    }

    public static Unit findByEntityId(int entityId) {
        for (int i = 0; i < actors.length; i++) {
            if (actors[i] != null && actors[i].entityId == entityId) {
                return actors[i];
            }
        }
        return null;
    }

    public static boolean isCurrentLocal() {
        return current == GameScreen.localIndex;
    }

    public static void startTurn(byte index) {
        // Everything below is skipped unless this check passes, which leaves current unchanged.
        if (GameScreen.message == "") {
            actors[index].turnActive = true;
            // An actor in state 8 keeps its state, and any other is reset to 0.
            if (actors[index].state != 8) {
                actors[index].state = 0;
                actors[index].resetState();
            }
            actors[index].elapsed = 0;
            actors[index].pendingAction = -1;
            if (actors[index].waiting) {
                actors[index].waiting = false;
            }
            if (actors[index].animation != 15) {
                actors[index].canAct = true;
            }
            for (int i = 0; i < actors.length; i++) {
                if (actors[i] != null) {
                    actors[i].isTurn = false;
                    // Actors in state 5 stay defending across the turn switch.
                    if (actors[i].state != 5) {
                        actors[i].defending = false;
                    }
                    TurnClock.ticks = 0;
                    // The local actor is snapped back to its saved position and sends it once;
                    // positionSent blocks repeat sends on later turns.
                    if (i == GameScreen.localIndex) {
                        Unit unit;
                        if ((unit = actors[i]).x != unit.savedX) {
                            unit.x = unit.savedX;
                        }
                        if (unit.y != unit.savedY) {
                            unit.y = unit.savedY;
                        }
                        if (!actors[i].positionSent) {
                            GameController.getInstance().sendPosition((short) actors[i].x, (short) actors[i].y);
                            actors[i].positionSent = true;
                        }
                    }
                }
            }
            GameScreen.turnPanel.reset();
            // current changes only after the loop, and the camera then follows the new slot.
            current = index;
            GameScreen.camera.follow(index);
        }
    }

    public static void setTarget(int index, short x, short y) {
        actors[index].nextX = x;
        actors[index].nextY = y;
        actors[index].moving = true;
        // A new target restarts moveStep from 0.
        actors[index].moveStep = 0;
    }

    public static void applyMove(int index, short x, short y) {
        actors[index].moveTo(x, y);
    }

    public static void setPosition(int index, short x, short y) {
        if (actors != null && actors[index] != null) {
            actors[index].x = x;
            actors[index].y = y;
            actors[index].startX = x;
            actors[index].nextX = x;
            actors[index].nextY = y;
            // Only the local actor also calls syncPosition, and pathStep is set to -1 for any
            // actor moved here.
            if (index == GameScreen.localIndex) {
                actors[index].syncPosition(x, y);
            }
            actors[index].pathStep = -1;
        }
    }
}
