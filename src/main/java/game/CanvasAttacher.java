package game;

/**
 * Shows the one canvas it was built with, on every run.
 */
final class CanvasAttacher implements Action {
    private GameCanvas canvas;

    CanvasAttacher(GameCanvas c) {
        canvas = c;
    }

    @Override
    public final void run() {
        // Each run attaches the same canvas given at construction.
        Screens.show(canvas);
    }
}
