package game;

final class EntityUpdateHandler
implements Action {
    private ItemScanTask holder;

    EntityUpdateHandler(ItemScanTask holderValue) {
        this.holder = holderValue;
    }

    @Override
    public final void run() {
        EquipmentScreen updater = this.holder.updater;
        // The default screen is opened before the worn items are sent.
        updater.finish();
        GameController.getInstance().updateEquipment(updater.selected);
    }
}
