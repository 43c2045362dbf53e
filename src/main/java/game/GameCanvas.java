package game;

import java.util.Vector;

/**
 * Base of the dice table screen: its seats and the tap state its pieces read (keys: Input).
 */
public abstract class GameCanvas
extends BaseScreen {
    /** The seats (Slot), at most eight. */
    public Vector slots = new Vector();
    /** Frames left before the ready key answers again. */
    public int pendingCount;
    /** The lowest level that may get ready at this table. */
    public int minimumLevel;
    /** The screen CanvasTask shows for this table. */
    public BaseScreen view = this;
    /** The local player's seat, -1 before the server names it. */
    public int currentIndex = -1;
    /** The status line under the table (CanvasTask, ReadyToggleTask). */
    String hintText = "";
    boolean tapped;
    private int tapX;
    private int tapY;
    private byte commandPressed = -1;

    /** A tap on the soft-key bar presses the soft key under it (0 left, 1 right, 2 centre); elsewhere it is kept for hitTest. */
    public void pointerReleased(int x, int y) {
        if (y >= Config.screenHeight - barHeight) {
            commandPressed = (byte) (x < Config.screenWidth / 3 ? 0 : x >= Config.screenWidth * 2 / 3 ? 1 : 2);
        } else {
            tapX = x;
            tapY = y;
            tapped = true;
        }
    }

    boolean hitTest(int x, int y, int w, int h) {
        return GameUtil.pointInRect(tapX, tapY, x, y, w, h);
    }

    boolean isCommandPressed(byte command) {
        if (commandPressed == command) {
            commandPressed = -1;
            return true;
        }
        return false;
    }

    /** Rebuilds the soft keys for the table's state. */
    public abstract void updateMenu();

    /** Marks the local seat ready or not and tells the server. */
    public abstract void setReady(boolean ready);
}
