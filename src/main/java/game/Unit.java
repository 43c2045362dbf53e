package game;

import javax.microedition.lcdui.Graphics;

/**
 * A unit of a match: a seat's fighter (Board.actors), its place on the map, its turn state and
 * its walk towards the position the server sent.
 */
public class Unit {
    public int id;
    public byte slot;
    public int x;
    public int y;
    public boolean remote;
    public int facing;
    public int characterType;
    public Object equipment;
    public long value;
    public int skin;
    public String name = "";
    public int team;
    public UnitController controller;
    public int maxHp = 100;
    public int hp = 100;
    public boolean marked;
    public int entityId;
    public boolean turnActive;
    public int state;
    public int elapsed;
    public int pendingAction = -1;
    public boolean waiting;
    public int animation;
    public boolean canAct;
    public boolean isTurn;
    public boolean defending;
    public int savedX;
    public int savedY;
    public boolean positionSent;
    public int nextX;
    public int nextY;
    public boolean moving;
    public int moveStep;
    public int startX;
    public int pathStep = -1;
    /** The kind and tier the impact box tests; layer 16 units fall until the map holds them. */
    public int kind;
    public int tier;
    public int layer = 16;
    /** The y the unit falls to. */
    public int groundY;
    public boolean blocked;
    public boolean flagged;
    public boolean touched;
    /** The items chosen for the turn (item use). */
    public int[] items;
    /** The aim of the local unit: angle in degrees and power in percent. */
    public int angle = 45;
    public int power = 50;

    public Unit(long id, byte slot, long x, long y, boolean remote, int facing, int characterType,
            Object equipment, long value) {
        // The long id and coordinates are cast to int, and the high bits are dropped.
        this.id = (int) id;
        this.slot = slot;
        this.x = (int) x;
        this.y = (int) y;
        this.remote = remote;
        this.facing = facing;
        this.characterType = characterType;
        this.kind = characterType;
        this.equipment = equipment;
        this.value = value;
        // All the remembered positions start at the spawn point, so a new unit neither walks nor
        // falls until one of them changes.
        this.savedX = this.x;
        this.savedY = this.y;
        this.nextX = this.x;
        this.nextY = this.y;
        this.startX = this.x;
        this.groundY = this.y;
    }

    /** Back to standing: no walk, no hit mark, first frame. */
    public void resetState() {
        moving = false;
        moveStep = 0;
        animation = 0;
        flagged = false;
        touched = false;
    }

    /** A move the server applied: the unit stands at (x, y), facing the way it went. */
    public void moveTo(short x, short y) {
        // Facing only changes on a horizontal move: 0 is left, 2 is right.
        if (x != this.x) {
            facing = x < this.x ? 0 : 2;
        }
        this.x = x;
        this.y = y;
        this.groundY = y;
        this.nextX = x;
        this.nextY = y;
        moving = false;
    }

    /** The server confirmed the local unit's position: a turn start snaps back to it. */
    public void syncPosition(short x, short y) {
        savedX = x;
        savedY = y;
    }

    public void setDirection(int direction) {
        facing = direction;
    }

    public void setAction(int[] items) {
        this.items = items;
    }

    /** One step of the walk to (nextX, nextY), 2 pixels a tick; false when there is none. */
    public boolean step() {
        if (!moving) {
            return false;
        }
        moveStep++;
        if (x != nextX) {
            facing = nextX < x ? 0 : 2;
            // Moves 2 pixels and lands exactly on the target: from x = 10 to nextX = 13 it goes to
            // 12, then to 13.
            x += Math.abs(nextX - x) <= 2 ? nextX - x : (nextX < x ? -2 : 2);
        }
        // y is not walked; it jumps to nextY once x arrives.
        if (x == nextX) {
            y = nextY;
            groundY = nextY;
            moving = false;
        }
        return true;
    }

    /** One step of a fall to groundY, 4 pixels a tick; false when the unit stands. */
    public boolean fall() {
        // Only layer 16 units fall, and only while above groundY.
        if (layer != 16 || y >= groundY) {
            return false;
        }
        // Stops exactly on the ground: y = 10 with groundY = 13 goes to 13, not 14.
        y = Math.min(groundY, y + 4);
        return true;
    }

    public void paint(Graphics g, boolean current, int frame) {
        g.setColor(team == 0 ? 0x2060e0 : 0xe04020);
        // Frame 1 draws the body 1 pixel lower.
        g.fillRect(x - 8, y - 20 + (frame == 1 ? 1 : 0), 16, 20);
        g.setColor(0xffffff);
        g.fillRect(facing == 0 ? x - 8 : x + 4, y - 16, 4, 4);
        if (FrameState.hpOn) {
            g.setColor(0);
            g.fillRect(x - 10, y - 26, 20, 3);
            g.setColor(flagged ? 0xff0000 : 0x00d000);
            // The bar is 20 pixels at full health, so hp 50 of 100 draws 10. A maxHp of 0 draws
            // nothing, with no division.
            g.fillRect(x - 10, y - 26, maxHp > 0 ? 20 * hp / maxHp : 0, 3);
        }
        Fonts.small.drawString(g, name, x, y - 40, 2);
        if (current) {
            g.setColor(0xffff00);
            g.drawLine(x - 3, y - 46, x + 3, y - 46);
        }
    }
}
