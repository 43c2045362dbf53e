package game;

final class Launch implements Task {

    final Handle handle;

    Launch(Handle handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        Engine.start(Config.getDefault(), new Listener(this), new Option(), 1);
        // Runs after start returns, so current only points at the started engine once starting has
        // finished.
        Engine.current = Engine.started;
    }
}
