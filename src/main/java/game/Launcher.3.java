package game;

final class Launcher implements Action {
    private GameCanvas canvas;

    Launcher(GameCanvas c) {
        canvas = c;
    }

    @Override
    public final void execute() {
        // Each execute attaches the same canvas given at construction.
        GameHost.canvas.attach(canvas);
    }
}
