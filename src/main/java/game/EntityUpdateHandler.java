package game;

final class EntityUpdateHandler
implements Action {
    private ItemScanTask holder;

    EntityUpdateHandler(ItemScanTask holderValue) {
        this.holder = holderValue;
    }

    @Override
    public final void run() {
        EntityUpdater updater = this.holder.updater;
        // The default screen is opened before the target is updated.
        updater.finish();
        GameController.getInstance().updateEquipment(updater.target);
    }
}
