package game;

final class SaveOptionsTask
        implements Task {
    private Settings host;
    private final Options options;

    SaveOptionsTask(Settings host, Options options) {
        this.host = host;
        this.options = options;
    }

    @Override
    public final void run() {
        OptionsStore.getInstance().save();
        // The screen the options were opened over is shown only after the save call returns.
        Screens.show(
                host.screen);
    }
}
