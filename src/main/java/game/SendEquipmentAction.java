package game;

/**
 * The confirm action of the equipment scan: closes the screen, then sends its selected items.
 */
final class SendEquipmentAction
implements Action {
    private ItemScanTask task;

    SendEquipmentAction(ItemScanTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        EquipmentScreen screen = this.task.screen;
        // The default screen is opened before the worn items are sent.
        screen.finish();
        GameController.getInstance().updateEquipment(screen.selected);
    }
}
