package game;

final class LeaveTableAction implements Action {
    private BauCuaCanvas canvas;

    LeaveTableAction(BauCuaCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        // Closes the table, back to the screen it was opened from; its round timer stops first.
        new Shutdown(this.canvas).run();
    }
}
