package game;

final class TaskDispatcher implements Action {
    private EventSource runner;

    TaskDispatcher(EventSource runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        // Shows a freshly created menu screen before sending the command for the runner's
        // sprite.
        Screens.show(Screens.previousScreen());
        // The task code is narrowed to a short, so codes outside the short range wrap.
        GameController.getInstance().sendCommand((byte) 0, null, (short) runner.sprite.getInfo().code, (byte) 0);
    }
}
