package game;

final class SlotUpdate implements Action {

    private Resettable updater;

    SlotUpdate(Resettable updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        // Throws if constructed with a null updater.
        updater.reset();
    }
}
