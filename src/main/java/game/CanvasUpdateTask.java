package game;

// Passes the canvas to GameCanvas's static update.
final class CanvasUpdateTask implements Task {
    private GameCanvas canvas;

    CanvasUpdateTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        // The canvas set in the constructor is passed to the static update on every run.
        GameCanvas.update(this.canvas);
    }
}
