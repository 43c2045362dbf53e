package game;

// canvas를 GameCanvas의 정적 메서드에 넘기는 일
final class CanvasUpdateTask implements Task {
    private GameCanvas canvas;

    CanvasUpdateTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        // Updates the canvas set in the constructor on every run.
        this.canvas.update();
    }
}
