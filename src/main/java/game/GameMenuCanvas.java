package game;

public final class GameMenuCanvas
        extends GameCanvas {

    public void setTurnTimeout(int timeout) {
        // The stored value is the argument times 60, so 30 becomes 1800.
        turnTimeout = timeout * 60;
    }

    // Rebuilds the soft-key commands for the current game state
    public void updateMenu() {
        // When isPlaying is set, one of the two playing branches below runs even if isWaiting is
        // also set, so the last branch runs only while waiting and not playing.
        if (!isWaiting && !isPlaying) {
            menuItem = new MenuItem("Menu", new OpenMenuAction(this));
            if (roomState == TerrainMidlet.ROOM_STATE.status) {
                actionItem = new MenuItem("B\u1eaft \u0111\u1ea7u", new TurnAction(this, 0));
            } else {
                // refreshMenu runs before the action label is chosen, and only when the room state
                // differs from the start state.
                refreshMenu();
                if (currentTurn == 0) {
                    actionItem = new MenuItem("S\u1eb5n s\u00e0ng", new TurnAction(this, 0));
                } else {
                    actionItem = new MenuItem("H\u1ee7y S\u1eb5n s\u00e0ng", new TurnAction(this, 0));
                }
            }
            passItem = null;
        } else if (isPlaying && turnOwner != getLocalId()) {
            menuItem = new MenuItem("Menu", new OpenMenuAction(this));
            actionItem = null;
            passItem = null;
        } else if (isPlaying && turnOwner == getLocalId()) {
            menuItem = new MenuItem("Menu", new OpenMenuAction(this));
            // When no card can be played, the turn owner keeps only Menu and the pass item.
            if (canPlayCard()) {
                actionItem = new MenuItem("T\u1ea3", new TurnAction(this, 6));
            } else {
                actionItem = null;
            }
            // The pass item exists only in this branch; every other branch clears it.
            passItem = new MenuItem("B\u1ecf l\u01b0\u1ee3t", new TurnAction(this, 3));
        } else if (isWaiting) {
            menuItem = new MenuItem("Menu", new OpenMenuAction(this));
            actionItem = new MenuItem("C\u01b0\u1ee3c", new TurnAction(this, 1));
            passItem = null;
        }

    }

}
