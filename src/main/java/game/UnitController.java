package game;

/**
 * The local unit's keys in a match (the room's createController() gives it): while its turn
 * runs, left and right walk along the map and the moves are sent, up and down aim, fire shoots
 * with FrameState.power ("Lực bắn").
 */
public final class UnitController {
    private boolean walked;

    /** Called each tick for the unit whose controller this is. */
    public final void update(Unit unit) {
        if (!Board.isCurrentLocal() || !unit.canAct) {
            return;
        }
        // When both keys are held, left wins.
        int dx = Input.held[4] ? -2 : Input.held[6] ? 2 : 0;
        if (dx != 0) {
            unit.facing = dx < 0 ? 0 : 2;
            int x = unit.x + dx;
            // a step climbs at most 12 pixels; a wall stops it
            if (!World.map.isSolid(x, unit.y - 12) && x >= 0 && x < World.map.width) {
                int y = unit.y - 12;
                // Starts 12 pixels above the feet and drops to the first solid pixel, so a step
                // climbs at most 12 pixels and can go down any depth, down to the map's height.
                while (y < World.map.height && !World.map.isSolid(x, y)) {
                    y++;
                }
                unit.x = x;
                unit.y = y;
                unit.groundY = y;
                walked = true;
                // While walking, the position is sent every fourth frame; the branch below sends
                // it once more on stopping, so the final spot always reaches the server.
                if (Config.frameCount % 4 == 0) {
                    GameController.getInstance().sendMove((short) unit.x, (short) unit.y);
                }
            }
        } else if (walked) {
            walked = false;
            GameController.getInstance().sendMove((short) unit.x, (short) unit.y);
        }
        if (Input.keys[2]) {
            Input.keys[2] = false;
            // The aim stays within 0 to 90 degrees, in steps of 5.
            unit.angle = Math.min(90, unit.angle + 5);
        }
        if (Input.keys[8]) {
            Input.keys[8] = false;
            unit.angle = Math.max(0, unit.angle - 5);
        }
        if (Input.keys[5]) {
            Input.keys[5] = false;
            fire(unit);
        }
    }

    /** Sends the shot: the angle counted from the right (180 - angle when facing left) and the power. */
    public static void fire(Unit unit) {
        // Cleared before sending, so a second fire key in the same turn does nothing.
        unit.canAct = false;
        // When facing left, an aim of 30 is sent as 150.
        int angle = unit.facing == 0 ? 180 - unit.angle : unit.angle;
        GameController.getInstance().fire((short) angle, (short) FrameState.power);
        SoundManager.play(1);
    }
}
