package game;

/**
 * A soft key of the dice table: 0 ready / start, 1 bet, 3 pass, 6 move chips ("Tả").
 */
final class TurnAction implements Action {
    private final BauCuaCanvas canvas;
    private final int code;

    TurnAction(BauCuaCanvas canvas, int code) {
        this.canvas = canvas;
        this.code = code;
    }

    public final void run() {
        if (code == 0) {
            new ReadyToggleTask(canvas).run();
        } else if (code == 1) {
            canvas.sendCodes();
        } else {
            if (code == 6) {
                canvas.moveChips();
            }
            canvas.sendTurn(code);
        }
    }
}
