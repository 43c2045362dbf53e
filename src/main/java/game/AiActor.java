package game;

/**
 * A unit the server plays (a computer seat or a boss); it has no equipment of its own.
 */
public class AiActor extends Unit {

    public AiActor(long id, byte slot, long x, long y, boolean remote, int facing, int characterType,
            long value) {
        // Passes null as the equipment, since the server plays this unit.
        super(id, slot, x, y, remote, facing, characterType, null, value);
    }
}
