package game;

final class UpdaterTask
        implements Task {
    private EquipmentScreen screen;

    UpdaterTask(EquipmentScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Each run refreshes the same updater given at construction.
        this.screen.refresh();
    }
}
