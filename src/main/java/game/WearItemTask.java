/*
 * Refreshes the EquipmentScreen given at construction each time it runs.
 */
package game;

final class WearItemTask
        implements Action {
    private EquipmentScreen screen;

    WearItemTask(EquipmentScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.refresh();
    }
}
