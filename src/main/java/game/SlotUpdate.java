/*
 * Action that, each time it runs, calls reset on the Placeholder given at construction.
 */
package game;

final class SlotUpdate implements Action {

    private Placeholder updater;

    SlotUpdate(Placeholder updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        updater.reset();
    }

    /** What the update resets. */
    interface Placeholder extends Resettable {
    }
}
