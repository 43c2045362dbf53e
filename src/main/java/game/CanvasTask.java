package game;

final class CanvasTask
        implements Action {

    private GameCanvas canvas;

    CanvasTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        // Shows the waiting status only while the ready key is locked.
        if (canvas.pendingCount
                > 0) {
            canvas.hintText = Texts.statusText();
        }

        // Shows the canvas view whether or not the status was set above.
        Screens
                .show(canvas.view);

        // Refreshes the screen only after the new view is shown.
        canvas.updateMenu();
    }
}
