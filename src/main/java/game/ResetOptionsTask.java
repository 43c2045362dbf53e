package game;

final class ResetOptionsTask
        implements Task {
    private Settings host;

    ResetOptionsTask(Settings host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Resetting is delegated to a static method on Settings, which receives the host this
        // task was built with.
        Settings.reset(host);
    }
}
