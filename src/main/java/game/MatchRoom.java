package game;

import java.util.Vector;

/**
 * The room a match is played in (GameData.room): its players in seat order and its bosses.
 */
public final class MatchRoom {
    public final Vector players = new Vector();
    public final Vector bosses = new Vector();

    /** The keys of the local player's unit. */
    public final UnitController createController() {
        // Returns a new controller on every call; the room keeps no reference to it.
        return new UnitController();
    }
}
