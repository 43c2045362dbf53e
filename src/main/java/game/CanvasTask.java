package game;

final class CanvasTask
        implements Task {

    private GameCanvas canvas;

    CanvasTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void execute() {
        // Only posts when the canvas value exceeds the midlet's configured limit.
        if (GameCanvas.progress(canvas)
                > TerrainMidlet.settings.limit) {
            Engine.post(Assets.secondary());
        }

        // Shows the canvas view whether or not anything was posted above.
        ScreenManager.getInstance()
                .show(canvas.view);

        // Refreshes the screen only after the new view is shown.
        ScreenManager.getInstance()
                .update();
    }
}
