package game;

/**
 * The local player's side of a match that the item use and the units' tick read: the turn's
 * item slots, the item grid's selection and the units' idle frame. The battle screen is one.
 */
public abstract class CharacterData extends BaseScreen {
    /** The screen of the running match. */
    public static CharacterData current;
    /** The idle frame of the units, 0..2 (CharacterTick). */
    public static int counter;

    /** The turn's item slots: an item kind, -1 when empty. */
    public int[] items = { -1, -1, -1, -1, -1 };
    /** The kind under the item grid's selection. */
    public int cursor;
    /** The selected item slot. */
    int itemSlot;

    /** The selected item slot (ItemUseTask). */
    static int itemIndex(CharacterData data) {
        // The data argument must be non-null.
        return data.itemSlot;
    }

    /** The item grid is open. */
    static boolean isGridOpen(CharacterData data) {
        // The argument is not read: the grid state is one static flag shared by every instance.
        return BattleScreen.abilityOpen;
    }

    /** Opens (true) or closes (false) the item grid. */
    static void setGridOpen(CharacterData data, boolean open) {
        BattleScreen.abilityOpen = open;
    }

    /** A unit walks towards the point the server sent (CharacterTick). */
    static boolean anyWalking(CharacterData data) {
        // A null actors array yields false here. walk and fall index it without that check, so
        // they need it non-null.
        for (int i = 0; Board.actors != null && i < Board.actors.length; i++) {
            if (Board.actors[i] != null && Board.actors[i].moving) {
                return true;
            }
        }
        return false;
    }

    /** Walks the moving units a step, or (snap) puts them at their points at once. */
    static void walk(CharacterData data, boolean snap) {
        for (int i = 0; i < Board.actors.length; i++) {
            Unit unit = Board.actors[i];
            if (unit != null && unit.moving) {
                if (snap) {
                    // The target point is cast to short, so values outside -32768..32767 wrap.
                    unit.moveTo((short) unit.nextX, (short) unit.nextY);
                } else {
                    unit.step();
                }
            }
        }
    }

    /** A unit has lost the ground under it. */
    static boolean anyFalling(CharacterData data) {
        for (int i = 0; Board.actors != null && i < Board.actors.length; i++) {
            // Only units on layer 16 count, and only while y is below groundY.
            if (Board.actors[i] != null && Board.actors[i].layer == 16 && Board.actors[i].y < Board.actors[i].groundY) {
                return true;
            }
        }
        return false;
    }

    /** Each unit that has lost the ground under it falls a step. */
    static void fall(CharacterData data) {
        // fall runs on every non-null unit, not only the ones anyFalling counted.
        for (int i = 0; i < Board.actors.length; i++) {
            if (Board.actors[i] != null) {
                Board.actors[i].fall();
            }
        }
    }
}
