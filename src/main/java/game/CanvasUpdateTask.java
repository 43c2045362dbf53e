package game;

// Passes the canvas to GameCanvas's static update.
final class CanvasUpdateTask implements Action {
    private GameCanvas canvas;

    CanvasUpdateTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * A null canvas makes this throw NullPointerException.
     */
    @Override
    public final void run() {
        // Updates the canvas set in the constructor on every run.
        this.canvas.update();
    }
}
