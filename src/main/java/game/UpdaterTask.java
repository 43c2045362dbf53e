package game;

final class UpdaterTask
        implements Task {
    private EntityUpdater entityUpdater;

    UpdaterTask(EntityUpdater entityUpdater) {
        this.entityUpdater = entityUpdater;
    }

    @Override
    public final void run() {
        // Each run refreshes the same updater given at construction.
        this.entityUpdater.refresh();
    }
}
