package game;

final class EntityUpdateHandler
implements Action {
    private UpdaterHolder holder;

    EntityUpdateHandler(UpdaterHolder holderValue) {
        this.holder = holderValue;
    }

    @Override
    public final void execute() {
        EntityUpdater updater = this.holder.updater;
        // The default screen is opened before the target is updated.
        UiManager.open(Screens.getDefault());
        EntityService.getInstance().update(updater.target);
    }
}
