package game;

final class LoadOptionsTask
        implements Task {
    private Settings host;

    LoadOptionsTask(Settings host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The source is reloaded before the GUI refresh, so the refresh reads the reloaded values.
        host.source.load();
        Screen.refreshLayout();
    }
}
